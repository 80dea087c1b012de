/*
 * Adds a fixed set of app, device and locale headers to every outgoing request made through the
 * client it is attached to.
 */
package chest.fitness.master.workout.net;

import android.os.Build;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.util.DeviceUtils;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP头信息
 */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request= chain.request();
        // Values are computed per request, so timestamp is the send time in milliseconds and lan
        // follows the app's current locale; addHeader appends, so a header the caller already set
        // is kept and a second one is added.
        Request requestWithHeaders = request.newBuilder()
                .addHeader("appId","chest.fitness.master.workout")
                .addHeader("app-version-code", "3")
                .addHeader("osv", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .addHeader("device-id", DeviceUtils.getAndroidId(ChestApplication.getInstance()))
                .addHeader("local", DeviceUtils.getSimCountryCode(ChestApplication.getInstance()))
                .addHeader("lan", ChestApplication.getInstance().getResources().getConfiguration().locale.getLanguage().toLowerCase())
                .addHeader("time-zone", TimeZone.getDefault().getID())
                .build();
        return chain.proceed(requestWithHeaders);
    }
}
