// Stand-in for the AdMob SDK's MediaView (com.google.android.gms.ads.formats), which no registry serves.
// The box a native ad's video plays in; the stand-in's ads have no video, so it stays empty.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
