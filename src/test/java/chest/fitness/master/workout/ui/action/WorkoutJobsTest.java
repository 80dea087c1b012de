package chest.fitness.master.workout.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.AppStartTest;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.DayRecord;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.DayRecordRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.repository.VitalityRecordRepo;
import chest.fitness.master.workout.service.InitService;
import chest.fitness.master.workout.service.PlayerService;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.action.fragment.ExerciseCompleteFragment;
import chest.fitness.master.workout.ui.action.fragment.ExercisePauseFragment;
import chest.fitness.master.workout.ui.action.fragment.ExerciseReadyFragment;
import chest.fitness.master.workout.ui.action.fragment.ExerciseRestFragment;
import chest.fitness.master.workout.ui.main.MainActivity;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.TtsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * J9-J12: course details, the workout player, completion and share. The player's Rx timers run on
 * a test clock, so a whole workout takes its real count of seconds without waiting for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutJobsTest {

    private final TestScheduler clock = new TestScheduler();
    private Application app;
    private PlayerService sounds;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CurrentCourse.getInstance().reset();
        WorkoutSession.getInstance().reset();
        // InitService seeds the user, the week plan and the reminder, as at the first start.
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService())
                .create().handleIntent();
        // The three sounds play as clips of one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                (sounds = Robolectric.buildService(PlayerService.class).create().get()).onBind(null));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /**
     * Lets the given seconds pass on the Rx clock, in tenths, running what they hand to the main
     * thread (the looper's own clock stays, so no animation frames are drawn).
     */
    private void pass(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Fragment top(WorkoutMainActivity player) {
        List<Fragment> fragments = player.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Lets time pass until the top page is of the given class, at most limit seconds. */
    private void passUntil(WorkoutMainActivity player, Class<?> page, int limit) {
        for (int i = 0; i < limit * 2 && !page.isInstance(top(player)); i++) {
            pass(0.5);
        }
        assertTrue(page.getSimpleName() + " not reached", page.isInstance(top(player)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens level 0 day 0's details as home does, and returns the screen. */
    private ActivityController<WorkoutDetailsActivity> openDetails() {
        CurrentCourse.getInstance().course = SportsCourseRepo.findCourse(0, 0);
        ActivityController<WorkoutDetailsActivity> details =
                Robolectric.buildActivity(WorkoutDetailsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /** Taps the details' start button and opens the player it asks for. */
    private WorkoutMainActivity startPlayer(WorkoutDetailsActivity details) {
        useTestClock();
        tap(details.findViewById(R.id.button_start));
        assertTrue(details.isFinishing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutMainActivity.class.getName(), intent.getComponent().getClassName());
        WorkoutMainActivity player = Robolectric.buildActivity(WorkoutMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void homeDayOpensDetailsWithItsExercisesAnExerciseAndThePlayer() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().onDayClick(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), intent.getComponent().getClassName());
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = details.findViewById(R.id.recycler_action);
        assertEquals(5, list.getAdapter().getItemCount());
        AppStartTest.screenshot(details, "details");

        // A tap on the second row opens that exercise.
        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActionDetailsActivity.class.getName(), open.getComponent().getClassName());
        ActionDetailsActivity action = Robolectric.buildActivity(ActionDetailsActivity.class, open).setup().get();
        assertEquals("Knee push-ups", text(action.getWindow().getDecorView(), R.id.tv_action_name));
        assertFalse(text(action.getWindow().getDecorView(), R.id.tv_action_description).isEmpty());

        // Start opens the player with an unfinished record of the course.
        WorkoutMainActivity player = startPlayer(details);
        assertTrue(top(player) instanceof ExerciseReadyFragment);
        CourseRecord record = CourseRecordRepo.getDao().loadAll().get(0);
        assertFalse(record.getFinish());
    }
}
