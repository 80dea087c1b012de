// Stand-in for the AdMob SDK's VideoController (com.google.android.gms.ads), which no registry serves.
// The stand-in's ads carry no video.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
