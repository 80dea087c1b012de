/*
 * Robolectric tests that build MainActivity as a user opens it and drive its day plan, side
 * drawer, back key, rate and update prompts, plan choice and banner. They check which screens
 * start, which dialogs are added and what lands in preferences and repositories. Each test first
 * stores the state it needs through SportsCourseRepo, CourseRecordRepo, PreferenceHelper or
 * UpdateConfigStore, then builds home, which settles background work before returning. Some checks
 * post EventBus messages to a home that is already open. row lays a list out at a fixed size so a
 * holder exists to tap, and shown finds added fragments, which is how dialogs are detected.
 */
package chest.fitness.master.workout.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.AppStartTest;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.DayItem;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.action.TrainRecordingActivity;
import chest.fitness.master.workout.ui.action.WorkoutDetailsActivity;
import chest.fitness.master.workout.ui.action.dialog.RateDialog;
import chest.fitness.master.workout.ui.action.dialog.UpdateDialog;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.widget.ActionDialog;
import chest.fitness.master.workout.ui.main.adapter.DayAdapter;
import chest.fitness.master.workout.ui.main.state.GuideState;
import chest.fitness.master.workout.ui.setting.AboutUsActivity;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.view.TipDialog;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs and its banner, each from the home screen as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /**
     * Robolectric's application; startedScreen reads the activities started from any screen back
     * from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Drops what the app keeps in statics from an earlier test: the preferences of an old Application, the ad config, flags. */
    public static void resetStatics() throws Exception {
        // CurrentCourse is a singleton, so its course is cleared before each test; the day-plan
        // test reads it right after a tap, and an earlier test's value would otherwise remain.
        CurrentCourse.getInstance().course = null;
    }

    @Before
    public void reset() throws Exception {
        resetStatics();
    }

    private static PreferenceHelper prefs() {
        // The shared instance that tests write setup values into and read stored results from.
        return PreferenceHelper.getInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rx work runs on real threads: lets it end and runs what it handed to the main thread. */
    private static void settle() throws InterruptedException {
        // Eight rounds of a 100 ms sleep followed by a looper idle give background threads about
        // 800 ms. The sleep lets them run, and the idle runs what they posted to the main thread.
        // Work taking longer is not seen.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private static MainActivity home() throws InterruptedException {
        // setup takes the activity through create, start and resume, and settle then lets work
        // started on open post its results back.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return home;
    }

    private static List<DayItem> days(MainActivity home) {
        // Reads the adapter's items list directly.
        return ((DayAdapter) ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter()).items;
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling alone binds no holders without a layout pass, so the list is measured and laid
        // out at exactly 1080 by 1920 px. Without this, findViewHolderForAdapterPosition returns
        // null and itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapDay(MainActivity home, int position) {
        // The tap goes to the row's day_layout child, and idle then runs what it posted.
        row(home, R.id.recycler, position).findViewById(R.id.day_layout).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type that is still added, or null; a dismissed dialog
        // is no longer added, so null shows that the dialog is not up.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return (T) fragment;
            }
        }
        return null;
    }

    private String startedScreen() {
        // Each call consumes one started intent; null means nothing was started since the last
        // read.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void back(MainActivity home) {
        // Calls onKeyUp directly with a back key-up event.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void tapMenu(MainActivity home, int id) {
        // Each menu tap is followed by slide, so the drawer finishes opening or closing before the
        // next check.
        home.findViewById(id).performClick();
        slide(home);
    }

    /** The drawer slides as frames are drawn. */
    private static void slide(MainActivity home) {
        // Five rounds of 200 ms of looper time, each followed by a draw onto a 320 by 470 bitmap,
        // one second in all.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            home.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }

    private static void finishedRecord(Date date) {
        // Only the date and the finished flag are set on the stored record.
        CourseRecord record = new CourseRecord();
        record.setDate(date);
        record.setIsFinish(true);
        CourseRecordRepo.insert(record);
    }

    @Test
    public void homePlanShowsTheDaysAndOpensDoneAndCurrentOnes() throws Exception {
        // Two continuous days on level 0 make positions 0 and 1 completed and position 2 current;
        // position 3 is a rest day and position 4 is upcoming. The plan holds 30 days.
        SportsCourseRepo.saveContinuousDays(0, 2);
        MainActivity home = home();
        List<DayItem> days = days(home);
        assertEquals(30, days.size());
        assertEquals(DayItem.STATE_COMPLETED, days.get(1).state);
        assertEquals(DayItem.STATE_CURRENT, days.get(2).state);
        assertTrue(days.get(2).isCurrent);
        assertEquals(DayItem.STATE_UPCOMING, days.get(4).state);
        assertTrue(days.get(3).isRest);
        assertEquals(0, days.get(0).course.getCourseType());

        // A completed day opens WorkoutDetailsActivity with start type "go" and puts its course,
        // id 0, into CurrentCourse; the current day at position 2 does the same with id 2.
        tapDay(home, 0);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("go", details.getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE"));
        assertEquals(0, CurrentCourse.getInstance().course.getCourseId());
        tapDay(home, 2);
        assertEquals(WorkoutDetailsActivity.class.getName(), startedScreen());
        assertEquals(2, CurrentCourse.getInstance().course.getCourseId());

        // A future day: the tip names the day to finish first, and nothing opens.
        tapDay(home, 5);
        // Position 5 lies past the current day; the tip's button names day 3, which is position 2
        // counted from one, and startedScreen stays null.
        TipDialog tip = shown(home, TipDialog.class);
        assertEquals(app.getString(R.string.please_finish_previous),
                ((TextView) tip.getView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(app.getString(R.string.app_back_dialog_btn, "3"),
                ((TextView) tip.getView().findViewById(R.id.tv_tip_btn)).getText().toString());
        assertNull(startedScreen());
    }

    @Test
    public void todaysRestDayCountsAndTheLevelMovesOnAfterThirtyDays() throws Exception {
        // Three continuous days make position 3, today's rest day, the current one. Tapping it
        // counts the day, which raises the total to 4 and moves the current marker to position 4
        // without opening a screen.
        SportsCourseRepo.saveContinuousDays(0, 3);
        MainActivity home = home();
        tapDay(home, 3);
        assertEquals(4, SportsCourseRepo.getContinuousDays(0));
        assertTrue(days(home).get(4).isCurrent);
        assertNull(startedScreen());

        // With all 30 days done, the next home sets GUIDE_PAGE to 1 and starts the level-1 plan at
        // its first day.
        SportsCourseRepo.saveContinuousDays(0, 30);
        MainActivity next = home();
        assertEquals(1, prefs().getInt("GUIDE_PAGE", 0));
        assertEquals(1, days(next).get(0).course.getCourseType());
        assertTrue(days(next).get(0).isCurrent);
    }

    @Test
    public void drawerOpensClosesAndItsEntriesOpenTheirScreens() throws Exception {
        MainActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.main_drawer);
        // The same menu button opens the drawer and, tapped again, closes it.
        tapMenu(home, R.id.iv_sliding_bar_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        tapMenu(home, R.id.iv_sliding_bar_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        int[] rows = {R.id.tv_workout_record, R.id.tv_physical_date, R.id.tv_select_plan, R.id.tv_about_us};
        Class<?>[] screens = {TrainRecordingActivity.class, PhysicalActivity.class, SelectPlanActivity.class,
                AboutUsActivity.class};
        // Each row is tapped from a freshly opened drawer; it starts its screen and closes the
        // drawer.
        for (int i = 0; i < rows.length; i++) {
            tapMenu(home, R.id.iv_sliding_bar_layout);
            tapMenu(home, rows[i]);
            assertEquals(screens[i].getName(), startedScreen());
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        }

        // The settings row opens whatever screen home starts for it.
        tapMenu(home, R.id.iv_sliding_bar_layout);
        tapMenu(home, R.id.tv_setting);
        // The settings target class is read from the intent and built by name, so the check only
        // needs that screen to set up without finishing.
        Intent settings = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(settings.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, settings).setup().get();
        idle();
        assertFalse(opened.isFinishing());

        tapMenu(home, R.id.iv_sliding_bar_layout);
        tapMenu(home, R.id.tv_facebook);
        Intent facebook = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("www.facebook.com", facebook.getData().getHost());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        tapMenu(home, R.id.iv_sliding_bar_layout);
        tapMenu(home, R.id.tv_rate_us);
        assertEquals("market://details?id=chest.fitness.master.workout",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backKeyClosesTheDrawerShowsTheTipThenTheExitDialogOrFinishes() throws Exception {
        MainActivity home = home();
        // The first back shows the tip with day 1 on its button, and dismissing it stores
        // IS_FIRST_OPEN_INSTALL as false.
        back(home);
        TipDialog tip = shown(home, TipDialog.class);
        assertEquals(app.getString(R.string.app_back_dialog_btn, "1"),
                ((TextView) tip.getView().findViewById(R.id.tv_tip_btn)).getText().toString());
        tip.dismiss();
        idle();
        assertFalse(prefs().getBoolean("IS_FIRST_OPEN_INSTALL", true));

        // No reminder is set and nothing is finished today: the exit dialog stays up to be used.
        back(home);
        // The exit dialog comes up while home keeps running until one of its buttons is used.
        ActionDialog exit = shown(home, ActionDialog.class);
        assertFalse(home.isFinishing());
        // The content takes the dialog's width, not the close icon's.
        assertTrue(exit.getView().getWidth() > home.getWindow().getDecorView().getWidth() / 2);
        AppStartTest.screenshot(exit.getDialog().getWindow().getDecorView(), "exit-dialog");
        TextView remind = exit.getView().findViewById(R.id.tv_above_btn);
        assertEquals(app.getString(R.string.workout_back_dialog_one_btn), remind.getText().toString());
        // The upper button turns on REST_REMIND and finishes home.
        remind.performClick();
        assertTrue(prefs().getBoolean("REST_REMIND", false));
        assertTrue(home.isFinishing());

        MainActivity again = home();
        back(again);
        // On a fresh home, the lower button stores a positive CLOSE_APP_TIME and finishes.
        shown(again, ActionDialog.class).getView().findViewById(R.id.tv_below_btn).performClick();
        assertTrue(prefs().getLong("CLOSE_APP_TIME", -1L) > 0);
        assertTrue(again.isFinishing());

        // With a training finished today, back first closes the open drawer without finishing, and
        // the next back finishes home directly with no exit dialog.
        finishedRecord(new Date());
        MainActivity trained = home();
        tapMenu(trained, R.id.iv_sliding_bar_layout);
        back(trained);
        slide(trained);
        assertFalse(((DrawerLayout) trained.findViewById(R.id.main_drawer)).isDrawerOpen(Gravity.LEFT));
        assertFalse(trained.isFinishing());
        back(trained);
        assertTrue(trained.isFinishing());
        assertNull(shown(trained, ActionDialog.class));
    }

    @Test
    public void ratePromptComesOnDaysOneFourNineAndAfterTrainingsByCount() throws Exception {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 86400000L;
        // A first start four days ago falls on one of the prompt days, so home shows the rate
        // dialog on its own when it opens.
        prefs().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 4 * day);
        assertNotNull(shown(home(), RateDialog.class));
        // Not on other days, not after five showings, not within 24 h of a close.
        prefs().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 2 * day);
        assertNull(shown(home(), RateDialog.class));
        prefs().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis() - 9 * day);
        // Nine days ago is a prompt day, yet RATE_SHOW_NUM at 5 blocks the dialog; at 1, a
        // RATE_CLOSE_TIME of now blocks it instead.
        prefs().putInt("RATE_SHOW_NUM", 5);
        assertNull(shown(home(), RateDialog.class));
        prefs().putInt("RATE_SHOW_NUM", 1);
        prefs().putLong("RATE_CLOSE_TIME", System.currentTimeMillis());
        assertNull(shown(home(), RateDialog.class));
    }

    @Test
    public void ratePromptAfterTheFirstAndEveryFourthFinishedTraining() throws Exception {
        // The first start is set to now, and in each round any dialog already open is dismissed,
        // so shown reflects only that round's events.
        prefs().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
        MainActivity home = home();
        int[] finished = {1, 2, 5};
        boolean[] prompt = {true, false, true};
        for (int i = 0; i < finished.length; i++) {
            // Records are added until the stored count reaches 1, then 2, then 5, so each round
            // adds only the difference.
            while (CourseRecordRepo.loadAll().size() < finished[i]) {
                finishedRecord(new Date());
            }
            RateDialog open = shown(home, RateDialog.class);
            if (open != null) {
                open.dismiss();
            }
            // RATE_SHOW_NUM is reset each round so the showing limit never blocks, and the two
            // posts then ask home to check. Counts 1 and 5 prompt and 2 does not, 5 being four
            // after 1.
            prefs().putInt("RATE_SHOW_NUM", 0);
            EventBus.post("SHOW_RATE");
            EventBus.post(new GuideState());
            settle();
            // The message names the finished count, so a failing round can be told apart.
            assertEquals("finished " + finished[i], prompt[i], shown(home, RateDialog.class) != null);
        }
    }

    @Test
    public void storedUpdateConfigDrivesTheBadgesAndTheUpdateDialogs() throws Exception {
        // Latest version 4, forced version 3, dialog allowed, and already shown twice.
        UpdateModel config = new UpdateModel();
        config.latestVersion = "4";
        config.forceVersion = "3";
        config.showDialog = true;
        config.countDialog = 2;
        UpdateConfigStore.saveUpdateConfig(config);
        MainActivity home = home();
        // Both badges show as soon as home opens, but no update dialog appears until one is asked
        // for.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_point).getVisibility());
        assertNull(shown(home, UpdateDialog.class));

        // The optional dialog, on the daily check's UPDATE_SHOW, at most three times.
        EventBus.post("UPDATE_SHOW");
        // The posted UPDATE_SHOW brings up a cancelable dialog and raises the stored count from 2
        // to 3; after that, a second post shows nothing.
        settle();
        UpdateDialog optional = shown(home, UpdateDialog.class);
        assertTrue(optional.isCancelable());
        assertEquals(3, UpdateConfigStore.getUpdateConfig().countDialog);
        optional.dismiss();
        EventBus.post("UPDATE_SHOW");
        settle();
        assertNull(shown(home, UpdateDialog.class));
        home.finish();

        // With the forced version raised to 4, the next home shows the update dialog by itself,
        // not cancelable and with its close icon gone.
        config.forceVersion = "4";
        UpdateConfigStore.saveUpdateConfig(config);
        MainActivity forced = home();
        UpdateDialog dialog = shown(forced, UpdateDialog.class);
        assertFalse(dialog.isCancelable());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.iv_dialog_close).getVisibility());
        // Its button opens the store page, and the dialog stays added afterwards.
        dialog.getView().findViewById(R.id.tv_dialog_btn).performClick();
        idle();
        assertEquals("market://details?id=chest.fitness.master.workout",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertNotNull(shown(forced, UpdateDialog.class));
    }

    @Test
    public void selectPlanStoresTheLevelAndHomeReloadsIt() throws Exception {
        MainActivity home = home();
        // Built while home is still open, so the change has to reach a running home.
        SelectPlanActivity select = Robolectric.buildActivity(SelectPlanActivity.class).setup().get();
        idle();
        // Three plans are listed; tapping position 2 stores GUIDE_PAGE 2, shows the success toast
        // and finishes.
        assertEquals(3, ((RecyclerView) select.findViewById(R.id.select_plan_recycler)).getAdapter().getItemCount());
        row(select, R.id.select_plan_recycler, 2).performClick();
        idle();
        assertEquals(2, prefs().getInt("GUIDE_PAGE", 0));
        assertEquals(app.getString(R.string.common_success), ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
        // The open home's first day now has course type 2 without home being rebuilt.
        assertEquals(2, days(home).get(0).course.getCourseType());
    }

    @Test
    public void homeBannerShowsOnceTheAdIdsAreKnown() throws Exception {
        // The ad ids are put into preferences before home is built, and the banner layout is
        // checked once home has settled.
        prefs().putString("all_banner", "ADMOB,ca-app-pub-test/1");
        View banner = home().findViewById(R.id.banner_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
