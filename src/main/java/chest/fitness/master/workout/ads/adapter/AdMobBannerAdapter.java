/*
 * Adapts an AdMob AdView of standard banner size to the PlaybackView calls used by the banner
 * wrapper. The adapter is its own AdListener, so SDK callbacks arrive in its on* methods, update
 * the loaded flag and are passed on to the PlaybackState given by setListener. load clears the
 * flag and sends a request, onAdLoaded sets the flag, and attachTo places the view only while the
 * flag is set.
 */
package chest.fitness.master.workout.ads.adapter;

import android.content.Context;
import android.view.ViewGroup;

import chest.fitness.master.workout.playback.PlaybackState;
import chest.fitness.master.workout.playback.PlaybackView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Turns AdMob banner events into PlaybackState calls: loaded to onLoaded, failed to onLoadFailed,
 * closed to onClosed, clicked to onClicked.
 */
public class AdMobBannerAdapter extends AdListener implements PlaybackView {
    private final String TAG = AdMobBannerAdapter.class.getSimpleName();

    private String adUnitId;
    private AdView adView;
    /**
     * Cleared when a request starts and set only in onAdLoaded; a failed load leaves it false.
     */
    private boolean loaded = false;

    private PlaybackState listener;

    public AdMobBannerAdapter(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(this);
    }

    @Override
    public final void load() {
        if (adView != null) {
            // Cleared first so that attachTo and isLoaded refuse the previous banner while the new
            // request is pending.
            loaded = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

    }

    @Override
    public final void attachTo(ViewGroup adContainer) {
        if (adContainer != null && adView != null && loaded) {
            // An Android view can have only one parent, and addView throws for a view that already
            // has one, so the banner is first removed from its old container.
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);
            // Empties the container so that it holds just this banner.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public final void setListener(PlaybackState listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    /**
     * After this, load and attachTo do nothing, since adView is null.
     */
    @Override
    public final void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();
        new StringBuilder("onAdClicked====").append(adUnitId);
        if (listener != null) listener.onClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        new StringBuilder("onAdClosed====").append(adUnitId);
        if (listener != null) listener.onClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not passed on; the listener learns only that the load failed.
        super.onAdFailedToLoad(errorCode);
        new StringBuilder("onAdFailedToLoad====").append(adUnitId);
        if (listener != null) {
            new StringBuilder().append(adUnitId).append(":load banner ad error");
            listener.onLoadFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Set before the listener is told, so isLoaded is already true inside onLoaded.
        loaded = true;
        new StringBuilder("onAdLoaded====").append(adUnitId);
        if (listener != null) listener.onLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        new StringBuilder("onAdOpened====").append(adUnitId);
    }
}
