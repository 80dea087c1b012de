/*
 * Robolectric tests of course details, the workout player, the completion page and sharing. Before
 * each test, setUp resets the shared course and session singletons, runs InitService as a first
 * start would, gives every sound a one-second length, and binds the player to a PlayerService
 * instance the test can inspect. startPlayer installs the TestScheduler as RxJava's computation
 * scheduler before the player is built. From then on, pass and passUntil drive the player's timers
 * by advancing that clock and idling the main looper. The tests read progress from the
 * WorkoutSession singleton and sometimes write to it to jump ahead. tearDown removes the RxJava
 * scheduler hooks.
 */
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
import org.robolectric.shadows.ShadowToast;

/**
 * Course details, the workout player, completion and share. The player's Rx timers run on
 * a test clock, so a whole workout takes its real count of seconds without waiting for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutJobsTest {

    /**
     * Time on this clock only moves when the tests advance it; it is installed only by
     * useTestClock.
     */
    private final TestScheduler clock = new TestScheduler();
    private Application app;
    /**
     * The bound service instance, kept so the tests can check whether its background player is
     * playing.
     */
    private PlayerService sounds;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both singletons keep state across tests, so they are cleared before each test.
        CurrentCourse.getInstance().reset();
        WorkoutSession.getInstance().reset();
        // InitService seeds the user, the week plan and the reminder, as at the first start.
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService())
                .create().handleIntent();
        // The three sounds play as clips of one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Any bind to PlayerService receives this service's binder, so the player and the test
        // share one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                (sounds = Robolectric.buildService(PlayerService.class).create().get()).onBind(null));
    }

    @After
    public void tearDown() {
        // Removes the scheduler hooks so later tests and code run on the real schedulers again.
        RxJavaPlugins.reset();
    }

    private void useTestClock() {
        // Computation timers go to the test clock. IO work runs at once on the calling thread, so
        // background steps finish inside the tap or pass that started them.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /**
     * Lets the given seconds pass on the Rx clock, in tenths, running what they hand to the main
     * thread (the looper's own clock stays, so no animation frames are drawn).
     */
    private void pass(double seconds) {
        // Runs seconds × 10 steps of 100 ms each; pass(1.5) makes 15 steps. Idling after each step
        // runs the main-thread work that step released before the next tick.
        for (int i = 0; i < seconds * 10; i++) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Fragment top(WorkoutMainActivity player) {
        // The last fragment in the manager's list is taken as the page on top. An empty list would
        // throw here.
        List<Fragment> fragments = player.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Lets time pass until the top page is of the given class, at most limit seconds. */
    private void passUntil(WorkoutMainActivity player, Class<?> page, int limit) {
        // Takes up to limit × 2 half-second passes and stops as soon as the page shows. With limit
        // 10, that is at most 20 passes, or 10 seconds.
        for (int i = 0; i < limit * 2 && !page.isInstance(top(player)); i++) {
            pass(0.5);
        }
        assertTrue(page.getSimpleName() + " not reached", page.isInstance(top(player)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // performClick returns true only when a click listener ran. The assertion therefore fails
        // a tap on a view that handles no clicks, and the idle that follows runs what the click
        // posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens level 0 day 0's details as home does, and returns the screen. */
    private ActivityController<WorkoutDetailsActivity> openDetails() {
        // Details is built without an intent here, so the course is set on the singleton first, as
        // home would set it.
        CurrentCourse.getInstance().course = SportsCourseRepo.findCourse(0, 0);
        ActivityController<WorkoutDetailsActivity> details =
                Robolectric.buildActivity(WorkoutDetailsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /** Taps the details' start button and opens the player it asks for. */
    private WorkoutMainActivity startPlayer(WorkoutDetailsActivity details) {
        // The test clock has to be in place before the player is built, so the timers it starts
        // use this clock.
        useTestClock();
        tap(details.findViewById(R.id.button_start));
        // Start closes the details screen while it starts the player.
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
        // Opens day 0 through home's own handler rather than building details directly.
        main.get().onDayClick(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), intent.getComponent().getClassName());
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = details.findViewById(R.id.recycler_action);
        // Day 0 of level 0 has five exercises.
        assertEquals(5, list.getAdapter().getItemCount());
        AppStartTest.screenshot(details, "details");

        // A tap on the second row opens that exercise.
        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, make a tap that goes through the
        // list's touch handling.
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
        // Starting the player already saves a record, still marked unfinished.
        CourseRecord record = CourseRecordRepo.getDao().loadAll().get(0);
        assertFalse(record.getFinish());
    }

    private static List<String> spoken() {
        // The texts passed to the shadowed text-to-speech engine, in the order they were spoken.
        return shadowOf(TtsManager.getInstance().tts).getSpokenTextList();
    }

    @Test
    public void workoutRunsReadyExercisePauseRestToCompleteAndSavesItsRecord() throws Exception {
        WorkoutMainActivity player = startPlayer(openDetails().get());
        // The background music starts with the player.
        assertTrue(sounds.backgroundPlayer.isPlaying());
        View ready = top(player).getView();
        pass(1);
        assertEquals("Arm circles", text(ready, R.id.txt_action_title));
        assertEquals("1/5", text(ready, R.id.txt_action_count));
        assertEquals("Ready", text(ready, R.id.txt_ready_countdown));
        assertTrue(spoken().contains("First exercise: Arm circles, 20 seconds"));
        AppStartTest.screenshot(player, "ready");

        // After the countdown the timed exercise counts its seconds.
        pass(12);
        assertEquals(View.INVISIBLE, ready.findViewById(R.id.txt_ready_countdown).getVisibility());
        assertEquals(2, WorkoutSession.getInstance().state);
        String shown = text(ready, R.id.txt_workout_progress);
        assertTrue(shown, shown.matches("[123]/20\""));

        // Pause holds the exercise and the music; resume goes on from where it stood.
        tap(ready.findViewById(R.id.layout_pause));
        assertTrue(top(player) instanceof ExercisePauseFragment);
        assertFalse(sounds.backgroundPlayer.isPlaying());
        // Progress is taken while paused; two more seconds must not change it.
        int held = WorkoutSession.getInstance().actionProgress;
        pass(2);
        assertEquals(held, WorkoutSession.getInstance().actionProgress);
        View pause = top(player).getView();
        AppStartTest.screenshot(player, "pause");
        tap(pause.findViewById(R.id.ic_pause_restore));
        assertTrue(top(player) instanceof ExerciseReadyFragment);
        assertTrue(sounds.backgroundPlayer.isPlaying());
        pass(1);
        // One second after resuming, the exercise has moved on by exactly one second.
        assertEquals(held + 1, WorkoutSession.getInstance().actionProgress);

        // The last seconds: a warning four seconds before the end, "1" at the end, then rest names the next exercise.
        WorkoutSession.getInstance().actionProgress = 15;
        pass(1);
        assertTrue(spoken().contains("Last three seconds"));
        // Progress is moved to 19. Three seconds are enough to finish the exercise, say the final
        // "1" and move on to rest.
        WorkoutSession.getInstance().actionProgress = 19;
        pass(3);
        assertTrue(spoken().contains("1"));
        assertTrue(top(player) instanceof ExerciseRestFragment);
        View rest = top(player).getView();
        assertEquals("Next 2/5: Knee push-ups", text(rest, R.id.tv_next_action_info));
        assertTrue(spoken().contains("Take a rest"));
        AppStartTest.screenshot(player, "rest");
        // Skipping the rest starts the counted exercise, which shows its count.
        tap(rest.findViewById(R.id.view_skip));
        assertTrue(top(player) instanceof ExerciseReadyFragment);
        assertEquals("Knee push-ups", text(ready, R.id.txt_action_title));
        pass(12);
        assertEquals(3, WorkoutSession.getInstance().state);
        // For a counted exercise, progress is shown as count/total rather than seconds.
        assertTrue(text(ready, R.id.txt_workout_progress), text(ready, R.id.txt_workout_progress).matches("[12]/\\d+"));

        // The next button leads through the other exercises to the last, whose end completes.
        for (int i = 3; i <= 5; i++) {
            // These are real pauses on the wall clock between the taps, not time on the Rx clock.
            Thread.sleep(450);
            tap(ready.findViewById(R.id.btn_action_switch_next));
            // Each tap on next moves the exercise counter on by one, from 3/5 to 5/5.
            assertEquals(i + "/5", text(ready, R.id.txt_action_count));
        }
        pass(11);
        // Progress is pushed past the last exercise's length, so the next tick ends it and the
        // workout completes.
        WorkoutSession.getInstance().actionProgress = WorkoutSession.getInstance().currentAction.getTime() + 1;
        pass(1.5);
        assertTrue(top(player) instanceof ExerciseCompleteFragment);
        CourseRecord record = CourseRecordRepo.getDao().loadAll().get(0);
        assertTrue(record.getFinish());
        // The saved time is the session's counted seconds in milliseconds.
        assertEquals(WorkoutSession.getInstance().totalTime * 1000L, record.getTime());
    }

    @Test
    public void quitDialogSavesThePartialRecordAndLeaves() throws Exception {
        WorkoutMainActivity player = startPlayer(openDetails().get());
        // Calories and course length are read before any time passes; they are the base of the
        // proration checked below.
        int calories = WorkoutSession.getInstance().calories;
        int courseTime = WorkoutSession.getInstance().courseTime;
        pass(14);
        int seconds = WorkoutSession.getInstance().totalTime;
        // Fourteen seconds have passed on the clock, of which at least 13 were counted.
        assertTrue(seconds >= 13);
        // Back does not leave at once; it opens the quit dialog on top.
        player.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment quit = (androidx.fragment.app.DialogFragment) top(player);
        // The dialog's lower button quits the workout.
        tap(quit.getView().findViewById(R.id.tv_below_btn));
        assertTrue(player.isFinishing());
        assertTrue(PreferenceHelper.getInstance().getLong("CLOSE_APP_TIME", 0) > 0);
        CourseRecord record = CourseRecordRepo.getDao().loadAll().get(0);
        assertFalse(record.getFinish());
        assertEquals(seconds * 1000L, record.getTime());
        // Calories are prorated and truncated: calories / courseTime × seconds. For 12 kcal, 116 s
        // and 14 s that gives 1.45, so 1.
        assertEquals((int) ((double) calories / courseTime * seconds), record.getCalories());
        // Quitting clears the session's course.
        assertEquals(null, WorkoutSession.getInstance().course);
    }

    /** Reaches the complete page as the player does at the last action's end, two minutes in. */
    private WorkoutMainActivity complete() {
        // Music is switched off for the completion tests.
        PreferenceHelper.getInstance().putBoolean("MusicStatic", false);
        WorkoutMainActivity player = startPlayer(openDetails().get());
        // Sets up the session as two minutes with five finished exercises, then shows the state-6
        // page directly, the page the player shows when the last exercise ends.
        WorkoutSession.getInstance().totalTime = 120;
        WorkoutSession.getInstance().finishedCount = 5;
        player.showFragment(WorkoutSession.getInstance().getStateFragment(6), true);
        // One second lets the page's saving and setup run.
        pass(1);
        return player;
    }

    @Test
    public void completionSavesRecordsAndHomeMovesToTheNextDay() throws Exception {
        // The seeded reminder is off, so the page offers one.
        for (chest.fitness.master.workout.data.model.ReminderClass r : chest.fitness.master.workout.data.repository.ReminderClassRepo.loadAll()) {
            r.setIsChecked(false);
            chest.fitness.master.workout.data.repository.ReminderClassRepo.getDao().update(r);
        }
        WorkoutMainActivity player = complete();
        View page = top(player).getView();
        CourseRecord record = CourseRecordRepo.getDao().loadAll().get(0);
        assertTrue(record.getFinish());
        assertEquals(120000L, record.getTime());
        // Calories: the course's 12 for its 116 s, scaled by the 120 s taken.
        assertEquals((int) Math.ceil(12.0 / 116 * 120), record.getCalories());
        assertEquals(String.valueOf(record.getCalories()), text(page, R.id.txt_kcal));
        assertEquals("5", text(page, R.id.txt_group));
        DayRecord today = DayRecordRepo.getDao().loadAll().get(0);
        assertTrue(today.isFinish());
        // Today's day record logs the hour the workout ended.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY),
                today.getHourList().get(0).getHour());
        // The finished day makes a streak of one for course 0.
        assertEquals(1, SportsCourseRepo.getContinuousDays(0));
        // Two minutes earn 20, the workout 5, the kept day 10.
        int growth = 0;
        for (chest.fitness.master.workout.data.model.VitalityRecord r : VitalityRecordRepo.getDao().loadAll()) {
            growth += r.getGrowth();
        }
        assertEquals(35, growth);
        // The reminder prompt offers today's time; kept switched on, back saves it for the course.
        assertEquals(View.VISIBLE, page.findViewById(R.id.reminder_layout).getVisibility());
        assertTrue(text(page, R.id.reminder_time).matches("\\d\\d:\\d\\d"));
        assertTrue(((android.widget.CompoundButton) page.findViewById(R.id.complete_reminder_switch)).isChecked());
        AppStartTest.screenshot(player, "complete");

        // The feel rating and the weight dialog.
        tap(page.findViewById(R.id.ivModerate));
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.ivModerate)).isChecked());
        // The current-weight row opens the add-weight dialog.
        tap(page.findViewById(R.id.complete_current_layout));
        assertTrue(top(player) instanceof chest.fitness.master.workout.ui.health.widget.AddWeightDiaLog);

        // Back leads to the records; home then shows day 2 as the current day.
        tap(page.findViewById(R.id.iv_toolbar_back));
        assertTrue(player.isFinishing());
        boolean saved = false;
        // Back must have saved a reminder for course 0, switched on, at the current hour.
        for (chest.fitness.master.workout.data.model.ReminderClass r : chest.fitness.master.workout.data.repository.ReminderClassRepo.loadAll()) {
            saved |= r.getCourseId() == 0 && r.getIsChecked()
                    && r.getHour() == java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        }
        assertTrue(saved);
        assertEquals(TrainRecordingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The hooks are reset before home is built, so its work runs on the normal schedulers.
        RxJavaPlugins.reset();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = home.findViewById(R.id.recycler);
        // With day 1 finished, home marks the second day item as current.
        assertTrue(((chest.fitness.master.workout.ui.main.adapter.DayAdapter) days.getAdapter()).items.get(1).isCurrent);
    }

    @Test
    public void shareSendsTheCardToAnInstalledAppOrShowsTheError() throws Exception {
        WorkoutMainActivity player = complete();
        View page = top(player).getView();
        // Installing this package makes the share sheet find that app.
        android.content.pm.PackageInfo facebook = new android.content.pm.PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        tap(page.findViewById(R.id.iv_toolbar_share));
        // The share sheet is the latest dialog; the button for the installed app is looked up in
        // it.
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_success_facebook);
        tap(sheet);
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The send intent goes to that package, and carries a stream URI that points at the
        // rendered card file in the cache's share folder.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        android.net.Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString(), image.toString().endsWith("share_card.png"));
        assertTrue(new java.io.File(player.getCacheDir(), "share/share_card.png").length() > 0);

        // Twitter is not installed: the error toast.
        tap(page.findViewById(R.id.iv_toolbar_share));
        // The second target is not installed, so nothing starts and the error toast is shown
        // instead.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ic_success_twitter));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.presenter_twitter_share_error), ShadowToast.getTextOfLatestToast());
    }
}
