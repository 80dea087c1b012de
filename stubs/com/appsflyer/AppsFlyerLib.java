// Stand-in for the AppsFlyer attribution SDK (com.appsflyer.AppsFlyerLib), which no registry serves.
// It sends nothing anywhere; with the debug log on, each tracked event is written to the log.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean debugLog;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void startTracking(Application application, String devKey) {
        this.devKey = devKey;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (debugLog) Log.d("AppsFlyerLib", (devKey == null ? "(not started) " : "") + eventName + " " + eventValues);
    }
}
