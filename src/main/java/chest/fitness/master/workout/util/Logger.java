package chest.fitness.master.workout.util;

import android.util.Log;

/**
 * Static logging to logcat.
 */
public final class Logger {

    private static final String TAG = "ChestWorkout";

    private Logger() {
    }

    /**
     * Logs the parts joined by spaces. When there are two or more parts and the first is a String,
     * it is the tag, for example log("DataService", "count", 3).
     */
    public static void log(Object... parts) {
        if (parts == null || parts.length == 0) {
            return;
        }
        int start = 0;
        String tag = TAG;
        // A lone String is the message under the default tag, not a tag with no message.
        if (parts.length > 1 && parts[0] instanceof String) {
            tag = (String) parts[0];
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < parts.length; i++) {
            if (i > start) {
                message.append(' ');
            }
            // A null part is written as "null".
            message.append(parts[i]);
        }
        Log.d(tag, message.toString());
    }

    public static void logDebug(String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebugPair(String tag, String message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(String.valueOf(tag), String.valueOf(message));
    }

    public static void logError(Throwable error) {
        // The throwable's text is the message, and its stack trace follows it.
        Log.e(TAG, String.valueOf(error), error);
    }
}
