/*
 * Static helpers that read facts about the running app and start outside activities.
 * getProcessName tries the platform call from Android 9 on, then the running-process list, then
 * /proc/self/cmdline, and last the package name. The version getters fall back to 0 or an empty
 * string when the package can't be read. The intent helpers add the new-task flag and log, instead
 * of throwing, when nothing handles the intent.
 */
package chest.fitness.master.workout.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * App facts (process, version, first start) and the feedback and Facebook links.
 */
public final class Analytics {

    private static final String FACEBOOK_URL = "https://www.facebook.com/";

    private Analytics() {
    }

    /** The name of the current process; the package name in the main process. */
    public static String getProcessName() {
        // Application.getProcessName exists only from API 28, so older devices go straight to the
        // other lookups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        ActivityManager manager =
                (ActivityManager) ChestApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // The manager or the list can be null; either case falls through to the cmdline file.
        List<ActivityManager.RunningAppProcessInfo> processes =
                manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            // Matching on the pid picks this process out of all of the app's running processes.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return readCmdline();
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            // read returns -1 on an empty file; the loop then doesn't run, end stays 0 and the
            // name is an empty string.
            int length = in.read(buffer);
            int end = 0;
            // The file separates arguments with NUL bytes, so stopping at the first NUL keeps only
            // the process name; a name longer than 256 bytes is cut at the buffer's end.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8");
        } catch (IOException e) {
            // Only a read failure falls back to the package name.
            return ChestApplication.getInstance().getPackageName();
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is the deprecated int field; 0 stands for an unreadable package.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The day of the first start (FIRST_START_APP_LONG_TIME, written by the splash screen), else now. */
    public static Date getFirstDate() {
        // The default -1 marks a missing value, and any negative value is treated the same way;
        // the result is then the current time, which differs on each call until a value is stored.
        long first = PreferenceHelper.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
        return new Date(first < 0 ? System.currentTimeMillis() : first);
    }

    /** Opens an e-mail to write feedback, with the app name and version as its subject. */
    public static void sendFeedback() {
        Context context = ChestApplication.getInstance();
        String subject = context.getString(R.string.app_name) + " " + getVersionName(context);
        // ACTION_SENDTO with mailto: limits the handlers to mail apps; no recipient is set, so the
        // user fills it in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        start(context, intent);
    }

    /** Opens Facebook, in its app when installed, else in the browser. */
    public static void openFacebook() {
        start(ChestApplication.getInstance(), new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
    }

    static void start(Context context, Intent intent) {
        // Callers pass the application context, which has no task of its own, so starting an
        // activity from it needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the error is logged and the call returns without any
            // visible result.
            Logger.logError(e);
        }
    }
}
