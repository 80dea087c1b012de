/*
 * Static helpers put event parameters into a fresh HashMap and send it through dispatch to the
 * AppsFlyerAnalytics singleton. Subclasses implement the two trackEvent forms.
 */
package chest.fitness.master.workout.util.analytics;

import java.util.HashMap;
import java.util.Map;

public abstract class AnalyticsTracker {


    /**
     * Each key holds its argument as given, null included, since HashMap accepts null values.
     */
    public static void trackAds(String adsId, String adsType, String adsLoadType) {
        Map<String, Object> args = new HashMap<>();
        args.put("ADS_ID", adsId);
        args.put("ADS_TYPE", adsType);
        args.put("ADS_LOAD_TYPE", adsLoadType);
        dispatch("ADS_MANAGER", args);
    }

    public static void trackPushEvent(String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("USER_GET_NOTIFY", title);
        dispatch("event_push", params);
    }


    public abstract void trackEvent(String eventName);

    public abstract void trackEvent(String eventName, Map<String, Object> params);

    /**
     * The only route from the static helpers to a tracker; it always goes to AppsFlyerAnalytics,
     * never to LocalAnalytics.
     */
    public static void dispatch(String eventName, Map<String, Object> params) {
        // The map handed over is changed by trackEvent.
        AppsFlyerAnalytics.getInstance().trackEvent(eventName, params);
    }


}
