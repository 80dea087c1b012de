package chest.fitness.master.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.service.InitService;
import chest.fitness.master.workout.ui.main.MainActivity;
import chest.fitness.master.workout.ui.splash.SplashActivity;
import chest.fitness.master.workout.ui.splash.StartUpActivity;
import chest.fitness.master.workout.util.DeviceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app started as a user starts it, from the launcher. Also the start command of the README:
 * each screen it reaches is saved as a picture under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (an activity's or a dialog's) into target/screens/NAME.png. */
    public static void screenshot(View root, String name) throws IOException {
        // createBitmap refuses a zero size, so a view that is not laid out gives a 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The mkdirs result is ignored, since the folder may exist already from an earlier run.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Waits, bounded, until the condition holds: the app's timers and calls run on Rx's real threads and
     * hand their results to the main looper, which runs them here.
     */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // At most 60 rounds with a 100 ms sleep after each, so about six seconds plus the work
        // done.
        for (int i = 0; i < 60; i++) {
            // The main looper is run before each check so that results posted by the background
            // threads are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void launcherOpensHomeWithTheCurrentLevelsThirtyDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database must already be in place when the application has been created, before
        // anything else runs.
        assertTrue(app.getDatabasePath("chest-sports-db").exists());

        // The application asked for InitService: it seeds the user, the week plan and the reminder.
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(InitService.class.getName(), init.getComponent().getClassName());
        // After the one start has been taken, none is left, so the service was asked for only
        // once.
        assertNull(shadowOf(app).peekNextStartedService());  // once, in the foreground
        // handleIntent runs the service's work at once on this thread, so its results can be
        // checked straight after.
        InitService service = Robolectric.buildIntentService(InitService.class, init).create().handleIntent().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The user and the week plan are looked up by the hashed Android ID.
        String key = DeviceUtils.getAndroidIdHash(app);
        assertNotNull(FitnessUserRepo.findByDeviceId(key));
        assertNotNull(WeekPlanRepo.findPlanByKey(key));
        // The seeding gives exactly one reminder class with seven details.
        assertEquals(1, ReminderClassRepo.getDao().loadAll().size());
        assertEquals(7, ReminderDetailRepo.getDao().loadAll().size());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Idling runs what the splash screen posted, including its starts of the next screens.
        shadowOf(Looper.getMainLooper()).idle();
        // Most recent first: the start-up screen on top of home.
        Intent startUp = shadowOf(app).getNextStartedActivity();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(StartUpActivity.class.getName(), startUp.getComponent().getClassName());

        // The recorded intents are not run by themselves, so both activities are built here from
        // them, home first.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        ActivityController<StartUpActivity> splash = Robolectric.buildActivity(StartUpActivity.class, startUp).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(splash.get(), "start-up");
        // The start-up screen waits for its open-app ad or its time limit (real time: Rx timers), then
        // leaves home on top.
        assertTrue(waitFor(() -> splash.get().isFinishing()));

        RecyclerView days = main.get().findViewById(R.id.recycler);
        // The list is measured at a phone size of 1080x1920, since it is not attached to a real
        // screen.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Thirty day items are expected, one for each day.
        assertEquals(30, days.getAdapter().getItemCount());
        screenshot(main.get(), "home");

        // The menu opens the drawer; it slides in as frames are drawn.
        main.get().findViewById(R.id.iv_sliding_bar_layout).performClick();
        // Five 200 ms steps give the drawer a second to slide in. Each step overwrites the same
        // picture, so the last frame remains.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            screenshot(main.get(), "home-drawer");
        }
        // The drawer on the left must be open once the frames have run.
        assertTrue(((DrawerLayout) main.get().findViewById(R.id.main_drawer)).isDrawerOpen(Gravity.LEFT));
    }
}
