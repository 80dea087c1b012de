/*
 * Wraps a banner adapter so that callers can load, show and destroy a banner through one object,
 * and get load, fail and close events back through a PlaybackListener. The constructor builds the
 * adapter only when adParams has at least two entries and adParams[0] maps to a non-empty unit id.
 * Otherwise every method does nothing and isReady stays false. Calls run load, then show once the
 * listener hears onAdLoaded, then destroy. Each analytics event is tagged with adParams[0].
 */
package chest.fitness.master.workout.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import chest.fitness.master.workout.ads.adapter.AdMobBannerAdapter;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.playback.PlaybackState;
import chest.fitness.master.workout.playback.PlaybackView;
import chest.fitness.master.workout.data.repository.AdProviderConfig;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;

public class BannerAd implements PlaybackState {
    private static final String TAG = BannerAd.class.getSimpleName();

    private String[] adParams;
    private PlaybackView adapter;
    public PlaybackListener listener;

    /**
     * Needs at least two entries, but only index 0 is read in this class, as the key for the unit
     * id. adParams is stored only when an adapter was built, so a failed setup leaves it null.
     */
    public BannerAd(Context context, String[] adParams) {
        if (adParams != null && adParams.length > 1) {
            String adUnitId = AdProviderConfig.getAdmobUnitId(adParams[0]);
            if (!TextUtils.isEmpty(adUnitId)) {
                adapter = new AdMobBannerAdapter(context, adUnitId);
                this.adParams = adParams;
            }
        }
    }

    public final void show(ViewGroup adContainer) {
        if (isReady()) {
            // attachTo moves the banner view into adContainer, and the "ads_show" event is tracked
            // only after isReady passed.
            adapter.attachTo(adContainer);
            if (adParams != null && adParams.length > 0) {
                AnalyticsTracker.trackAds(adParams[0], "Banner","ads_show");
            }
        }
    }

    public final void load(PlaybackListener listener) {
        if (adapter != null) {
            this.listener = listener;
            // Registers this object, not the caller's listener, so adapter events pass through
            // onLoaded and onLoadFailed here, which log, track and forward them.
            adapter.setListener(this);
            adapter.load();

            if (adParams != null && adParams.length > 0) {
                AnalyticsTracker.trackAds(adParams[0], "Banner","ads_loading");
            }
        }
    }

    public final boolean isReady() {
        return adapter != null && adapter.isLoaded();
    }

    public final void destroy() {
        if (adapter != null) {
            // Detaching first keeps late adapter callbacks from reaching this object. Nulling
            // adapter makes later show, load and isReady do nothing or return false.
            adapter.setListener(null);
            adapter.destroy();
            adapter = null;
        }
        listener = null;
    }

    @Override
    public final void onLoaded() {
        Logger.logDebugPair(TAG, "===============onAdLoaded==========>>>1:");
        if (listener != null) listener.onAdLoaded();
    }

    /**
     * The adapter calls this on a failed load, so the listener's onAdFailed means failure here.
     */
    @Override
    public final void onLoadFailed() {
        Logger.logDebugPair(TAG, "===============onAdFailed==========>>>1:");
        if (listener != null) listener.onAdFailed();

        if (adParams != null && adParams.length > 0) {
            AnalyticsTracker.trackAds(adParams[0], "Banner","ads_error");
        }
    }

    @Override
    public final void onClosed() {
        Logger.logDebugPair(TAG, "===============onAdClosed==========>>>1:");
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public final void onClicked() {
        Logger.logDebugPair(TAG, "===============onAdClicked==========>>>1:");
    }
}
