/*
 * Uses the same singleton and device-id scheme as AppsFlyerAnalytics, but its trackEvent methods
 * only add entries to a parameter map and make no other call.
 */
package chest.fitness.master.workout.util.analytics;

import chest.fitness.master.workout.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class LocalAnalytics extends AnalyticsTracker {
    private String deviceId;

    private static LocalAnalytics instance = null;

    /**
     * getAndroidIdHash runs once here, so the id is fixed for the life of the instance.
     */
    private LocalAnalytics() {
        deviceId = DeviceUtils.getAndroidIdHash(chest.fitness.master.workout.ChestApplication.getInstance());
    }

    public static LocalAnalytics getInstance() {
        if (instance == null) {
            synchronized (LocalAnalytics.class) {
                if (instance == null) {
                    instance = new LocalAnalytics();
                }
            }
        }

        return instance;
    }


    @Override
    public final void trackEvent(String eventName) {
        Map<String, Object> params = new HashMap<>();
        params.put(eventName, eventName);
        params.put("USER_DEVICE_ID", deviceId);

    }

    @Override
    public final void trackEvent(String eventName, Map<String, Object> params) {
        // The caller's map gains USER_DEVICE_ID, so it must be mutable and non-null.
        params.put("USER_DEVICE_ID", deviceId);
    }


}
