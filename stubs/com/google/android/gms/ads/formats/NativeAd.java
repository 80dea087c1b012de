// Stand-in for the AdMob SDK's NativeAd (com.google.android.gms.ads.formats), which no registry serves.
// Only its Image type is used: one picture of a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public final class NativeAd {
    private NativeAd() {
    }

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
