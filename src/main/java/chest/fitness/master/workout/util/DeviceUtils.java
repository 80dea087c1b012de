package chest.fitness.master.workout.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device facts. The ids are never null, since they go into request headers and database keys.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The Android id; where the system has none, a random id made once and kept in the preferences.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Empty as well as null falls back to the stored id.
        if (TextUtils.isEmpty(id)) {
            PreferenceHelper prefs = PreferenceHelper.getInstance();
            id = prefs.getString("LOCAL_DEVICE_ID", "");
            if (TextUtils.isEmpty(id)) {
                // 32 hex digits once the four dashes are removed.
                id = UUID.randomUUID().toString().replace("-", "");
                // Stored at once, so later calls and the id hash stay the same.
                prefs.putString("LOCAL_DEVICE_ID", id);
            }
        }
        return id;
    }

    /** MD5 of the Android id: the key of this device's user and week plan rows. */
    public static String getAndroidIdHash(Context context) {
        return Md5Util.md5(getAndroidId(context));
    }

    /** The country code of the SIM, or "" without one. */
    public static String getSimCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = manager == null ? null : manager.getSimCountryIso();
        // Without a telephony service or a SIM code the result is "", never null.
        return code == null ? "" : code;
    }

    public static int dpToPx(int dp) {
        return ResourceUtils.dpToPx(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 only asks whether the package is found; NameNotFoundException means it is
            // not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
