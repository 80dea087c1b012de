/*
 * Wraps an interstitial adapter and throttles its requests. A new request is sent only when the
 * previous one has ended, by loading or failing, or when 30 minutes have passed since the last
 * request. Repeated load calls while a request is pending just log "read cache". Setup matches the
 * banner wrapper: the adapter exists only when adParams has more than one entry and adParams[0]
 * yields a non-empty unit id. Adapter events come back through this object's PlaybackState methods
 * and are forwarded to the public listener.
 */
package chest.fitness.master.workout.ads;

import android.content.Context;
import android.text.TextUtils;

import chest.fitness.master.workout.ads.adapter.AdMobInterstitialAdapter;
import chest.fitness.master.workout.playback.PlaybackController;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.playback.PlaybackState;
import chest.fitness.master.workout.data.repository.AdProviderConfig;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;

public class InterstitialAd implements PlaybackState {
    private static final String TAG = InterstitialAd.class.getSimpleName();

    private String[] adParams;
    private PlaybackController adapter;
    public PlaybackListener listener;

    public InterstitialAd(Context context, String[] adParams) {
        if (adParams != null && adParams.length > 1) {
            String adUnitId = AdProviderConfig.getAdmobUnitId(adParams[0]);
            if (!TextUtils.isEmpty(adUnitId)) {
                adapter = new AdMobInterstitialAdapter(context, adUnitId);
                this.adParams = adParams;
            }
        }
    }

    /**
     * 是否过期
     */
    private long lastLoadTime = 0;
    /**
     * True when the next load must send a request whatever the time. It starts true, so the first
     * load always requests. load clears it, and onLoaded or onLoadFailed sets it again.
     */
    private boolean needsReload = true;

    /**
     * Showing is delegated to the adapter's show(), which shows the interstitial only once it is
     * loaded.
     */
    public final void show() {
        if (isReady()) {
            adapter.show();
            if (adParams != null && adParams.length > 0) {
                AnalyticsTracker.trackAds(adParams[0], "Interstitial","ads_show");
            }
        }
    }

    public final void load(PlaybackListener listener) {
        if (adapter != null) {
            // The listener is replaced even when no request is sent, so a pending request reports
            // to the newest caller.
            this.listener = listener;
            long sinceLastLoad = System.currentTimeMillis() - lastLoadTime;
            // 30 * 60 * 1000 ms is 30 minutes. With lastLoadTime still 0, the gap equals the
            // current epoch time, so the first call is out of time as well.
            boolean isOutTime = sinceLastLoad >= 30 * 60 * 1000;
            Logger.log(TAG, "isOutTime" + isOutTime);
            if (isOutTime || needsReload) {
                Logger.log(TAG, "OutTime load again");
                adapter.setListener(this);
                adapter.load();
                // The 30-minute window counts from this stamp, taken right after the request
                // starts.
                lastLoadTime = System.currentTimeMillis();
                needsReload = false;
                if (adParams != null && adParams.length > 0) {
                    AnalyticsTracker.trackAds(adParams[0], "Interstitial","ads_loading");
                }
            } else {
                Logger.log(TAG, "read cache");
            }
        }
    }

    public final boolean isReady() {
        return adapter != null && adapter.isLoaded();
    }

    public final void destroy() {
        if (adapter != null) {
            adapter.setListener(null);
            adapter.destroy();
            adapter = null;
        }
        listener = null;
    }

    @Override
    public final void onLoaded() {
        if (listener != null) listener.onAdLoaded();
        // A loaded ad lets the next load send a fresh request at once, without waiting 30 minutes.
        needsReload = true;
    }

    @Override
    public final void onLoadFailed() {
        if (listener != null) listener.onAdFailed();
        needsReload = true;

        if (adParams != null && adParams.length > 0) {
            AnalyticsTracker.trackAds(adParams[0], "Interstitial","ads_error");
        }
    }

    @Override
    public final void onClosed() {
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public final void onClicked() {
    }
}
