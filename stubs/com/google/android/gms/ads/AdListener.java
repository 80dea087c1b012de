// Stand-in for the AdMob SDK's AdListener (com.google.android.gms.ads), which no registry serves.
// The ad events a load, a show or a click report; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
