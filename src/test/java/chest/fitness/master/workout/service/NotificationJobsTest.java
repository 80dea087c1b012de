/*
 * Checks the notifications DataService raises on each minute's TIME_TICK, the service's start from
 * its alarm job, and the app's reaction to a locale change. Before each test, the seeding that the
 * application requested is run and the statics left by an earlier application are cleared.
 * Timestamps are stored in the preferences and a fresh DataService is built. tick() moves the
 * local clock through the default time zone rather than the system time, sends the broadcast, and
 * returns the tap intent of the first notification, or null when none appears.
 */
package chest.fitness.master.workout.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import chest.fitness.master.workout.AppStartTest;
import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.receiver.TimeTickNotifier;
import chest.fitness.master.workout.ui.splash.SplashActivity;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.TtsManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Notifications from the minute's TIME_TICK, and a language change. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * The zone is captured at construction and restored after each test, because setClock replaces
     * the process-wide default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private DataService service;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The application's own start request for InitService is replayed and handled
        // synchronously, so the data is seeded before the test begins.
        Intent init = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(InitService.class, init).create().handleIntent();
        // Singletons of an earlier test's application: the tick notifier and the foreground flag.
        setStatic(TimeTickNotifier.class, "instance", null);
        setStatic(ChestApplication.class, "isForeground", false);
        // These are the start-of-test values: CLOSE_APP_TIME at -1, which the quit test sets again
        // before it expects the morning notice; the last-open time at now; and the rest reminder
        // off.
        PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", -1L);
        PreferenceHelper.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
        PreferenceHelper.getInstance().putBoolean("REST_REMIND", false);
        // The service is created last, after the preferences, and kept so the alarm test can read
        // its foreground notification.
        service = Robolectric.buildService(DataService.class).create().get();
    }

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // The null receiver in set means that only static fields can be changed this way.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Sets the local clock to hour:minute:05 of some day (by the default time zone's offset). */
    private static void setClock(int hour, int minute) {
        // The offset makes UTC now plus the offset land on hour:minute:05 of today's local time.
        // For example, if UTC is 10:00:00 into the day and the target is 20:00, the offset is
        // 72,005,000 minus 36,000,000, which is 36,005,000 ms. The value may be negative and
        // always stays within one day, so the cast to int cannot overflow.
        long day = 24 * 3600 * 1000L;
        long offset = ((hour * 60 + minute) * 60000L + 5000) - System.currentTimeMillis() % day;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "TEST"));
    }

    /** A minute passes: the system's TIME_TICK reaches DataService, which works on Schedulers.io. */
    private Intent tick(int hour, int minute) throws Exception {
        setClock(hour, minute);
        // Notifications left from an earlier tick are removed, so only this tick's notifications
        // count.
        notifications().cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The result is ignored: when nothing is posted, the wait just runs out, which is how the
        // empty cases get their null.
        AppStartTest.waitFor(() -> shadowOf(notifications()).size() > 0);
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        if (all.isEmpty()) return null;
        // The notification's PendingIntent is unwrapped to the Intent it would fire on a tap.
        Intent tap = shadowOf(all.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    @Config(qualifiers = "land")
    public void reminderTimeNotifiesAndItsTapOpensTheLauncher() throws Exception {
        // Reminder 1 (seeded): 20:00 every day. Its time in landscape posts the reminder notification.
        Intent tap = tick(20, 0);
        assertEquals("bannernotify", tap.getStringExtra("EXTRA_CLICK_NOTIFY"));
        assertFalse(tap.getBooleanExtra("CLOSE_REST_TIMING_REMIND", true));
        // One hour before: the 'before' notification.
        assertEquals("beforebanner", tick(19, 0).getStringExtra("EXTRA_CLICK_NOTIFY"));
        assertNull(tick(19, 30));
    }

    @Test
    public void portraitInBackgroundOpensBannerOnlyForSwitchedOnReminders() throws Exception {
        // In portrait with the app in the background, the 20:00 reminder starts an activity
        // instead of posting a notification, so tick returns null here.
        tick(20, 0);  // no notification: the banner screen path
        Intent banner = shadowOf(app).getNextStartedActivity();
        assertEquals("banner", banner.getStringExtra("EXTRA_CLICK_NOTIFY"));

        // Reminder 1 switched off, another at 21:00 on: 20:00 brings only the other's 'before' notice.
        ReminderClassRepo.updateReminder(1L, 20, 0, false, 0);
        ReminderClass other = new ReminderClass();
        other.setHour(21);
        other.setIsChecked(true);
        long id = ReminderClassRepo.getDao().insert(other);
        chest.fitness.master.workout.data.model.ReminderDetail detail = new chest.fitness.master.workout.data.model.ReminderDetail();
        detail.setHour(21);
        detail.setRemindId(id);
        setClock(20, 0);
        // The clock is moved first so that "today" is taken in the test's zone. Subtracting 1 maps
        // Calendar's Sunday value of 1 to the details' 0.
        detail.setWeekday(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1);
        chest.fitness.master.workout.data.repository.ReminderDetailRepo.insert(detail);
        // 20:00 is one hour before the new 21:00 reminder, while reminder 1 is switched off, so no
        // banner activity may start.
        assertEquals("beforebanner", tick(20, 0).getStringExtra("EXTRA_CLICK_NOTIFY"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void quitBackMorningAndEveningNotifications() throws Exception {
        // The test's clock moves past instants with it: the app was closed 90 minutes, then 2 hours, ago.
        PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis() - 90 * 60000L);
        // After 90 minutes closed nothing is posted; after 120 minutes the quit-back notice
        // appears.
        assertNull(tick(14, 0));
        PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis() - 120 * 60000L);
        Intent quit = tick(14, 0);
        assertEquals("quitback", quit.getStringExtra("EXTRA_CLICK_NOTIFY"));
        assertTrue(quit.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false));

        PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", -1L);
        assertEquals("morning", tick(8, 0).getStringExtra("EXTRA_CLICK_NOTIFY"));
        // A last opening 24 hours ago is the case the 21:30 tick answers with "evening1".
        PreferenceHelper.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertEquals("evening1", tick(21, 30).getStringExtra("EXTRA_CLICK_NOTIFY"));
    }

    @Test
    public void alarmJobStartsDataServiceWhenItIsNotRunning() {
        // Services started so far are cleared, so the next started service can only come from the
        // job.
        shadowOf(app).clearStartedServices();
        Robolectric.buildService(AlarmJobService.class).create().get().onStartJob(null);
        assertEquals(DataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Started once, in the foreground, where the service puts itself.
        assertNull(shadowOf(app).peekNextStartedService());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void languageChangeAppliesTheSystemLanguageAndStartsTtsAgain() {
        Configuration french = new Configuration(app.getResources().getConfiguration());
        french.setLocale(Locale.FRENCH);
        // The app's resources are switched to French first, so the broadcast has a differing
        // language to replace with the default locale's.
        app.getResources().updateConfiguration(french, app.getResources().getDisplayMetrics());
        // The current TTS object is kept so that the check below can show it was replaced.
        Object before = TtsManager.getInstance().tts;
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The broadcast is delivered on the main looper, so that looper is run before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Locale.getDefault().getLanguage(), app.getResources().getConfiguration().locale.getLanguage());
        assertNotNull(TtsManager.getInstance().tts);
        assertTrue(before != TtsManager.getInstance().tts);
    }
}
