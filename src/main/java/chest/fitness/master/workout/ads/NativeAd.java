/*
 * Wraps a native ad adapter. load requests an ad to be laid out with item_workout_native_ad and
 * the ads_* view ids, and show inflates that ad into a container. Like the interstitial wrapper,
 * it throttles requests with lastLoadTime and needsReload. Here, however, needsReload is set again
 * by show and by a failed load, not by a successful one. A loaded ad therefore stays cached until
 * it is shown, a load fails, or 30 minutes pass. Events reach the public listener through this
 * object's PlaybackState methods.
 */
package chest.fitness.master.workout.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ads.adapter.AdMobNativeAdapter;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.playback.PlaybackPanel;
import chest.fitness.master.workout.playback.PlaybackState;
import chest.fitness.master.workout.data.repository.AdProviderConfig;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;

public class NativeAd implements PlaybackState {
    private static final String TAG = NativeAd.class.getSimpleName();

    private String[] adParams;
    private PlaybackPanel adapter;
    public PlaybackListener listener;

    public NativeAd(Context context, String[] adParams) {
        if (adParams != null && adParams.length > 1) {
            String adUnitId = AdProviderConfig.getAdmobUnitId(adParams[0]);
            if (!TextUtils.isEmpty(adUnitId)) {
                adapter = new AdMobNativeAdapter(context, adUnitId);
                this.adParams = adParams;
            }
        }
    }

    /**
     * 是否过期
     */
    private long lastLoadTime = 0;
    private boolean needsReload = true;

    /**
     * Repeats load with the current listener. It still obeys the throttle, so it requests only
     * when needsReload is set or 30 minutes have passed.
     */
    public final void reload() {
        load(listener);
    }

    public final void show(ViewGroup adContainer) {
        if (isReady()) {
            adapter.attachTo(adContainer);
            // The shown ad is used, so the next load() fetches a new one.
            needsReload = true;

            if (adParams != null && adParams.length > 0) {
                AnalyticsTracker.trackAds(adParams[0], "Native","ads_show");
            }
        }
    }

    public final void load(PlaybackListener listener) {
        if (adapter != null) {
            // Set before the throttle check, so even a cached-ad call redirects later events to
            // this listener.
            this.listener = listener;
            long sinceLastLoad = System.currentTimeMillis() - lastLoadTime;
            boolean isOutTime = sinceLastLoad >= 30 * 60 * 1000;
            Logger.log(TAG, "isOutTime" + isOutTime);
            if (isOutTime || needsReload) {
                Logger.log(TAG, "OutTime load again");
                adapter.setListener(this);
                // A new config is built for each request; build throws if the layout id is 0. The
                // adapter stores this config, and attachTo inflates from it later.
                adapter.load(new NativeAdConfig.Builder()
                        .setTitleId(R.id.ads_title_text)
                        .setContentId(R.id.ads_content_text)
                        .setIconId(R.id.ads_icon)
                        .setCoverImageId(R.id.ads_cover_img)
                        .setCoverId(R.id.ads_cover)
                        .setActionId(R.id.ads_action)
                        .setLayoutId(R.layout.item_workout_native_ad)
                        .build());
                lastLoadTime = System.currentTimeMillis();
                // Stays false until show or a failed load marks the ad as used, so later load
                // calls within 30 minutes reuse the cached ad.
                needsReload = false;
                if (adParams != null && adParams.length > 0) {
                    AnalyticsTracker.trackAds(adParams[0], "Native","ads_loading");
                }
            } else {
                Logger.log(TAG, "read cache");
            }
        }
    }

    public final boolean isReady() {
        // Readiness comes from the adapter's loaded flag, which the adapter clears whenever a new
        // request starts.
        return adapter != null && adapter.isReady();
    }

    public final void destroy() {
        if (adapter != null) {
            // Detaching first keeps late adapter callbacks out; nulling adapter makes every later
            // call do nothing.
            adapter.setListener(null);
            adapter.destroy();
            adapter = null;
        }
        listener = null;
    }

    @Override
    public final void onLoaded() {
        // Unlike onLoadFailed, this leaves needsReload false, so later load calls keep the loaded
        // ad.
        Logger.logDebugPair(TAG, "===============onAdLoaded==========>>>1:");
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public final void onLoadFailed() {
        Logger.logDebugPair(TAG, "===============onAdFailed==========>>>1:");
        if (listener != null) listener.onAdFailed();
        needsReload = true;

        if (adParams != null && adParams.length > 0) {
            AnalyticsTracker.trackAds(adParams[0], "Native","ads_error");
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
