/*
 * Builds and posts the app's status-bar notifications with NotificationCompat, and removes them.
 * showNotification and showTimeNotification fill a custom RemoteViews layout, build on channel
 * "111" and hand off to postNotification. On Android 8 and later, postNotification creates the
 * channel before each notify; on older versions it goes through NotificationManagerCompat.
 * foregroundNotification builds a plain notification on a separate minimum-importance channel
 * "112" and returns it without posting. Both posters use id 0, so a newer notification replaces
 * the older one, while cancelNotification removes id 1.
 */
package chest.fitness.master.workout.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RemoteViews;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.Navigator;

import java.util.Calendar;

@SuppressWarnings("Deprecation")
public final class NotificationHelper {

    public static void cancelNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(1);
            }
        } else {
            //compat包
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            compat.cancel(1);
        }
    }


    /**
     * 展示通知
     */
    public static void showNotification(Context context, PendingIntent resultIntent, String mainTitle, String text) {
        // Passes type 1, which selects the common layout, and notification id 0.
        showCustomNotification(context, resultIntent, mainTitle, text, 1, 0);
    }


    /**
     * type 2 shows the restore section of the layout and hides the common one; any other value
     * does the reverse. notifyId decides which earlier notification with the same id this one
     * replaces.
     */
    public static void showCustomNotification(Context context, PendingIntent resultIntent, String mainTitle, String text, int type, int notifyId) {
        RemoteViews contentRemoteViews = new RemoteViews(context.getPackageName(), R.layout.base_notification);
        if (type == 2) {
            contentRemoteViews.setViewVisibility(R.id.notify_type_restore, View.VISIBLE);
            contentRemoteViews.setViewVisibility(R.id.notify_type_common, View.GONE);
        } else {
            contentRemoteViews.setViewVisibility(R.id.notify_type_common, View.VISIBLE);
            contentRemoteViews.setViewVisibility(R.id.notify_type_restore, View.GONE);
        }
        contentRemoteViews.setTextViewText(R.id.notify_title, mainTitle);
        contentRemoteViews.setTextViewText(R.id.notify_text, text);
        // The builder takes the channel id on every version, but the channel itself is registered
        // only in postNotification on Android 8 and later.
        String NOTIF_CHANNEL_ID = "111";
        Notification notification = new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID)
                .setContentIntent(resultIntent)
                .setOngoing(true)
                .setContent(contentRemoteViews)
                .setAutoCancel(true)
                .setDefaults(19)
                .setSmallIcon(R.mipmap.ic_notify_statusbar).build();
        postNotification(context, NOTIF_CHANNEL_ID, notifyId, notification);
    }

    private static void postNotification(Context context, String NOTIF_CHANNEL_ID, int notifyId, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // createNotificationChannel with an id that already exists does not add a second
                // channel, so calling it before every post makes sure the channel is there on
                // first use.
                NotificationChannel chan = new NotificationChannel(NOTIF_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(chan);
                notificationManager.notify(notifyId, notification);
            }
        } else {
            //compat包
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            compat.notify(notifyId, notification);
        }
    }


    /**
     * The notification a service shows while it runs in the foreground, as Android 8+ requires of
     * a service started with startForegroundService. Its own channel is quiet.
     */
    public static Notification foregroundNotification(Context context) {
        String NOTIF_CHANNEL_ID = "112";
        // Below Android 8 there are no channels, and the builder ignores the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel(NOTIF_CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            }
        }
        // No content intent and no text are set; the only content is the app name as title.
        return new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_notify_statusbar).build();
    }

    public static void showTimeNotification(Context context, String mainTitle, String dayNum) {
        // FLAG_CANCEL_CURRENT discards an earlier PendingIntent with request code 1, so a tap
        // opens the launch intent carrying this dayNum.
        PendingIntent resultIntent = PendingIntent.getActivity(context, 1,
                Navigator.createLaunchIntent(context, false, dayNum), PendingIntent.FLAG_CANCEL_CURRENT);
        RemoteViews contentRemoteViews = new RemoteViews(context.getPackageName(), R.layout.base_simple_notification);
        contentRemoteViews.setTextViewText(R.id.notify_title, mainTitle);
        // The time shown is the moment of posting in the device's default time zone, zero-padded
        // to two digits: 9:05 becomes "09:05".
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        String tempHour = String.valueOf(hour);
        String tempMinute = String.valueOf(minute);
        if (tempHour.length() < 2) {
            tempHour = "0" + tempHour;
        }
        if (tempMinute.length() < 2) {
            tempMinute = "0" + tempMinute;
        }
        contentRemoteViews.setTextViewText(R.id.notify_time, tempHour + ":" + tempMinute);
        String NOTIF_CHANNEL_ID = "111";
        Notification notification = new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID)
                .setContentIntent(resultIntent)
                .setOngoing(true)
                .setContent(contentRemoteViews)
                .setAutoCancel(true)
                .setDefaults(19)
                .setSmallIcon(R.mipmap.ic_notify_statusbar).build();
        postNotification(context, NOTIF_CHANNEL_ID, 0, notification);

    }

}
