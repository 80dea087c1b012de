/*
 * Tells whether a service of the given class is running by scanning the ActivityManager's list of
 * running services for an entry whose class name and package both match.
 */
package chest.fitness.master.workout.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    private static final String TAG = ServiceUtils.class.getSimpleName();

    /**
     * 检查Service是否已经在运行
     */
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Integer.MAX_VALUE asks for every entry the system will report rather than a capped
            // count.
            List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                    .getRunningServices(Integer.MAX_VALUE);

            if (serviceList != null && serviceList.size() > 0) {
                int pid = android.os.Process.myPid();
                for (int i = 0; i < serviceList.size(); i++) {
                    ActivityManager.RunningServiceInfo runningServiceInfo = serviceList
                            .get(i);

                    // Both the fully qualified class name and the fixed package must match, so a
                    // class with the same name in another app's package is not counted.
                    if (runningServiceInfo.service.getClassName().equals(
                            cls.getName())
                            && "chest.fitness.master.workout".equals(runningServiceInfo.service.getPackageName())) {
                        return true;
                    }
                }
            }
        }

        // Also reached when the system service or its list is null or empty.
        return false;
    }

}
