// Stand-in for the AdMob SDK's UnifiedNativeAd (com.google.android.gms.ads.formats), which no registry serves.
// A plain native ad: a headline, a body, a call to action and one solid grey cover picture; no icon, no video.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public final class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final List<NativeAd.Image> images;
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
        this.images = Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.rgb(0xBD, 0xBD, 0xBD))));
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        // Fixed text; AdMob returns the ad's own call to action.
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** The stand-in holds no resources, so there is nothing to free. */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
