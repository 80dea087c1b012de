/*
 * Forwards events to AppsFlyerLib and adds a device id, derived by DeviceUtils.getAndroidIdHash,
 * as USER_DEVICE_ID. A lazily created singleton computes that id once, in its constructor.
 */
package chest.fitness.master.workout.util.analytics;

import chest.fitness.master.workout.util.DeviceUtils;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerAnalytics extends AnalyticsTracker {
    private String deviceId;

    private static AppsFlyerAnalytics instance = null;

    private AppsFlyerAnalytics() {
        deviceId = DeviceUtils.getAndroidIdHash(chest.fitness.master.workout.ChestApplication.getInstance());
    }

    /**
     * Creation is checked again inside the class lock, so concurrent first calls build only one
     * instance.
     */
    public static AppsFlyerAnalytics getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerAnalytics.class) {
                if (instance == null) {
                    instance = new AppsFlyerAnalytics();
                }
            }
        }

        return instance;
    }


    @Override
    public final void trackEvent(String eventName) {
        Map<String, Object> params = new HashMap<>();
        // With no parameters given, the event name is stored as both key and value, for example
        // "start" maps to "start", next to the device id.
        params.put(eventName, eventName);
        params.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(chest.fitness.master.workout.ChestApplication.getInstance(), eventName, params);
    }

    @Override
    public final void trackEvent(String eventName, Map<String, Object> params) {
        // Writes into the caller's map, so params must be mutable and non-null, and the caller
        // sees USER_DEVICE_ID afterwards. An existing USER_DEVICE_ID entry is overwritten.
        params.put("USER_DEVICE_ID", deviceId);
        AppsFlyerLib.getInstance().trackEvent(chest.fitness.master.workout.ChestApplication.getInstance(), eventName, params);
    }
}
