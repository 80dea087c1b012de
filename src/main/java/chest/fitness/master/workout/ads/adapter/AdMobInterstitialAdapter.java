/*
 * Adapts an AdMob InterstitialAd to the PlaybackController calls used by the interstitial wrapper.
 * It registers itself as the ad's listener, so SDK callbacks land in its on* methods and are
 * forwarded to the PlaybackState given by setListener. Unlike the banner adapter, it keeps no
 * loaded flag and asks the SDK object directly.
 */
package chest.fitness.master.workout.ads.adapter;

import android.content.Context;

import chest.fitness.master.workout.playback.PlaybackController;
import chest.fitness.master.workout.playback.PlaybackState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialAdapter extends AdListener implements PlaybackController {
    private final String TAG = AdMobInterstitialAdapter.class.getSimpleName();

    private String adUnitId;
    private InterstitialAd interstitial;

    private PlaybackState listener;

    public AdMobInterstitialAdapter(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);
        // AdMobInterstitialAdapter.this is the same object as this here; it receives every SDK
        // event for this ad.
        interstitial.setAdListener(AdMobInterstitialAdapter.this);
    }

    @Override
    public final void load() {
        if (interstitial != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    @Override
    public final void setListener(PlaybackState listener) {
        this.listener = listener;
    }

    @Override
    public final void show() {
        // Checked again here, so a call before the ad has loaded does nothing.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public final boolean isLoaded() {
        return interstitial != null && interstitial.isLoaded();
    }

    @Override
    public final void destroy() {
        // Only drops the reference. Afterwards load and show do nothing, and isLoaded returns
        // false.
        if (interstitial != null)
            interstitial = null;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        new StringBuilder().append(adUnitId).append("=====onAdClicked");
        if (listener != null) listener.onClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        new StringBuilder().append(adUnitId).append("=====onAdClosed");
        // The wrapper forwards this as onAdClosed on its own listener.
        if (listener != null) listener.onClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        new StringBuilder().append(adUnitId).append("=====onAdFailedToLoad");
        if (listener != null) {
            new StringBuilder().append(adUnitId).append("load error");
            // Forwarded without the error code, so the wrapper sees only a failed load.
            listener.onLoadFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        new StringBuilder().append(adUnitId).append("=====onAdLoaded");
        if (listener != null) listener.onLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        new StringBuilder().append(adUnitId).append("=====onAdOpened");
    }

}
