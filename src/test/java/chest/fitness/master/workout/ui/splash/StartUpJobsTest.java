/*
 * Checks two start-up paths with Robolectric: a launch built as a notification tap, which the
 * splash screen must record through the attribution library's log and follow to the start-up
 * screen, and the open-app ad, whose configured frequency decides between showing the ad at once
 * and waiting on a timer. App statics left by other tests are reset before each test.
 */
package chest.fitness.master.workout.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static chest.fitness.master.workout.AppStartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.ui.Navigator;
import chest.fitness.master.workout.ui.main.HomeJobsTest;
import chest.fitness.master.workout.util.PreferenceHelper;

import com.appsflyer.AppsFlyerLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start from a notification tap, and the start-up screen's open-app ad at its configured chance. */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {

    @Before
    public void reset() throws Exception {
        HomeJobsTest.resetStatics();
    }

    @Test
    public void notificationTapRecordsItsTypeAndClosesTheRestReminder() {
        Application app = RuntimeEnvironment.getApplication();
        // With the debug log on, the attribution stub writes each tracked event to the log under
        // its tag, which the loop below searches.
        AppsFlyerLib.getInstance().setDebugLog(true);
        // A stored close time of 1000 must read -1 after the notification launch.
        PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", 1000L);
        Robolectric.buildActivity(SplashActivity.class, Navigator.createLaunchIntent(app, true, "morning")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Switched off again because the library instance is one shared object across tests.
        AppsFlyerLib.getInstance().setDebugLog(false);

        assertEquals(-1L, PreferenceHelper.getInstance().getLong("CLOSE_APP_TIME", 0L));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyerLib")) {
            logged |= item.msg.contains("click_push") && item.msg.contains("USER_CLICK_NOTIFY=morning");
        }
        assertTrue(logged);
        // The splash screen moves on to the start-up screen.
        assertEquals(StartUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openAppAdShowsAtItsChanceElseTheScreenWaits() throws Exception {
        // The open-app ad slot is stored in preferences as the network followed by its unit id.
        PreferenceHelper.getInstance().putString("openapp_inter", "ADMOB,ca-app-pub-test/2");
        AdsConfigModel config = new AdsConfigModel();
        // At 100 the ad is tried and at 0 it is not, as the two halves of the test show.
        config.openappFrequency = 100;
        ChestApplication.setAdConfig(config);
        // 100: the ad loads, shows and closes (the stand-in closes at once), which ends the screen.
        StartUpActivity shown = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isFinishing());

        // 0: no ad; the screen waits its 3 seconds, then leaves.
        config.openappFrequency = 0;
        StartUpActivity waits = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after idle the screen has not finished, because its wait is still pending.
        assertFalse(waits.isFinishing());
        // waitFor polls until the screen finishes and gives false if its bound runs out.
        assertTrue(waitFor(() -> waits.isFinishing()));
    }
}
