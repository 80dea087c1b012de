/*
 * Walks the real screens around training. From MainActivity's drawer it opens ProfileActivity,
 * whose rv_train list holds the overview; from the overview it opens the plan editor; and it runs
 * a workout through to its complete page. Every test starts from InitService's seeded user and
 * 3-day week plan. It also resets the CurrentCourse and WorkoutSession singletons, which would
 * otherwise carry state over from an earlier test. The tall screen qualifier lets the list lay out
 * the rows that getChildAt reads, and native graphics allow the screenshots.
 */
package chest.fitness.master.workout.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.AppStartTest;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.local.gen.VitalityRecordDao;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.repository.VitalityRecordRepo;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.service.InitService;
import chest.fitness.master.workout.service.PlayerService;
import chest.fitness.master.workout.ui.action.dialog.UpgradeDialog;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.health.HealthJobsTest;
import chest.fitness.master.workout.ui.main.MainActivity;
import chest.fitness.master.workout.ui.setting.ProfileActivity;
import chest.fitness.master.workout.util.LevelUtils;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The training overview (TrainFragment), the week-plan screen and the week-plan reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class TrainPlanTest {
    /**
     * The application under test, whose started activities and services the tests read back
     * through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by showOverview and used later for screenshots and for looking up the level-up dialog.
     */
    private ProfileActivity profile;

    @Before
    public void seed() {
        // The application asked for InitService: it seeds the user and the week plan (3 days).
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        CurrentCourse.getInstance().reset();
        WorkoutSession.getInstance().reset();
    }

    /**
     * The plan is looked up under the device's hashed Android id, where the test expects the
     * seeded plan to be stored.
     */
    private WeekPlan plan() {
        return WeekPlanRepo.findPlanByKey(DeviceUtils.getAndroidIdHash(app));
    }

    /**
     * The week reward is told apart from other vitality records only by its title string, so a
     * query matches rows on that title through the DAO's query builder.
     */
    private List<VitalityRecord> weekRewards() {
        String title = app.getString(R.string.exp_type_complete_week_target);
        return QueryBuilder.internalCreate(VitalityRecordRepo.getDao())
                .where(VitalityRecordDao.Properties.Title.eq(title)).build().list();
    }

    private static void idle() {
        // This runs posted main-thread work, such as event deliveries and dialog transactions,
        // before the test checks the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer's "Total progress" row opens the profile, which shows the overview below its rows. */
    private RecyclerView showOverview() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Activities started by the home screen itself are dropped, so the next one read must be
        // the profile opened by the tap.
        shadowOf(app).clearNextStartedActivities();
        HealthJobsTest.click(home.findViewById(R.id.tv_total));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());
        profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        idle();
        return profile.findViewById(R.id.rv_train);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsItsRowsAndACourseTapOpensItsDetails() throws Exception {
        // This single finished record of today is what the summary, the plan's 1 of 3 days and the
        // "my training" list must reflect.
        CourseRecordRepo.insert(new CourseRecord(null, new Date(), System.currentTimeMillis(), 4, 1, "", 600000L, 80, true));
        RecyclerView list = showOverview();
        AppStartTest.screenshot(profile, "profile-overview");

        // Summary, plan, "my training", then the cards of every level's 30 courses.
        assertEquals(3 + 90, list.getAdapter().getItemCount());
        assertEquals("1", text(list.getChildAt(0), R.id.tv_continued));
        assertEquals("10", text(list.getChildAt(0), R.id.tv_today_time));
        assertEquals("Weekly goal: 1/3 days", text(list.getChildAt(1), R.id.tv_training_summary));
        // Course names are indexed by the level, as everywhere else.
        String[] names = app.getResources().getStringArray(R.array.butt_course_name);
        assertEquals(names[0], text(list.getChildAt(3 + 4), R.id.tv_course_name));

        RecyclerView mine = list.getChildAt(2).findViewById(R.id.rv_my_training);
        // The record's course, id 4 of type 1, appears first under "my training". Tapping it makes
        // that course current before the details screen opens.
        assertEquals(names[1], text(mine.getChildAt(0), R.id.tv_course_name));
        mine.getChildAt(0).performClick();
        assertEquals(4, CurrentCourse.getInstance().course.getCourseId());
        assertEquals(1, CurrentCourse.getInstance().course.getCourseType());
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void planScreenSavesTheDaysAndStartDayAndTheOverviewFollows() throws Exception {
        RecyclerView list = showOverview();
        // The edit icon on the plan row opens the plan editor, whose intent is then built into a
        // real activity.
        list.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(MakingTrainingPlansActivity.class.getName(), edit.getComponent().getClassName());
        MakingTrainingPlansActivity screen = Robolectric.buildActivity(MakingTrainingPlansActivity.class, edit).setup().get();
        // The editor starts from the seeded 3 days.
        assertEquals("3 days", text(screen.getWindow().getDecorView(), R.id.tv_training_days));

        screen.findViewById(R.id.tv_training_days).performClick();
        // Picking position 6 and then cancelling must leave the label at 3 days.
        pick(screen, 6, R.id.tv_cancel);  // cancelled: no change
        assertEquals("3 days", text(screen.getWindow().getDecorView(), R.id.tv_training_days));
        screen.findViewById(R.id.tv_training_days).performClick();
        // Positions count from one day, so position 4 is 5 days. Position 2 of the start-day wheel
        // is Tuesday, which is stored as 2 with Sunday as 0.
        pick(screen, 4, R.id.tv_ok);  // 5 days
        screen.findViewById(R.id.tv_start_days).performClick();
        pick(screen, 2, R.id.tv_ok);  // Tuesday
        AppStartTest.screenshot(screen, "week-plan");
        assertEquals("5 days", text(screen.getWindow().getDecorView(), R.id.tv_training_days));
        screen.findViewById(R.id.tv_plan_save).performClick();
        // The save is handled on the main looper, so it is run before the stored plan is checked.
        idle();

        assertTrue(screen.isFinishing());
        assertEquals(5, plan().getDays());
        assertEquals(2, plan().getStartDay());
        assertEquals(1, plan().getCreateTimes());
        // The plan's week now starts on the last Tuesday up to today.
        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.getTodayStart());
        while (start.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY) {
            start.add(Calendar.DAY_OF_YEAR, -1);
        }
        assertEquals(start.getTimeInMillis(), plan().getStartTime());
        // The overview hears "WEEK_PLAN_CHANGE" and shows the new target and week.
        assertEquals("Weekly goal: 0/5 days", text(list.getChildAt(1), R.id.tv_training_summary));
        assertEquals("Tue", text(list.getChildAt(1), R.id.tv_one));
    }

    /** Turns the wheel of the open picker dialog to a position and presses OK or cancel. */
    private static void pick(AppCompatActivity screen, int position, int button) {
        // The dialog fragment is attached only after the looper runs, so the looper is run first.
        idle();
        // The picker is taken as the first fragment of the activity's fragment manager.
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().getFragments().get(0);
        View content = picker.getView();
        ((WheelPicker) content.findViewById(R.id.wheel_pick)).setSelectedItemPosition(position);
        // After the chosen button is pressed, the looper is run again so that the dialog's result
        // reaches the screen.
        content.findViewById(button).performClick();
        idle();
    }

    @Test
    public void finishingThePlannedDaysOfTheWeekRecordsTheWeekReward() throws Exception {
        WeekPlan plan = plan();
        // A target of one day means a single finished workout meets the week's goal.
        plan.setDays(1);
        WeekPlanRepo.saveIfPresent(plan);
        CurrentCourse.getInstance().course = SportsCourseRepo.findCourse(0, 0);
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class).setup().get();
        // The start button opens the workout screen, whose intent is read and then built into an
        // activity.
        details.findViewById(R.id.button_start).performClick();
        Intent workout = shadowOf(app).getNextStartedActivity();
        // The workout screen binds PlayerService (its sounds are not the subject here: music off).
        PreferenceHelper.getInstance().putBoolean("MusicStatic", false);
        // The shadow answers the binding with a real PlayerBinder, because the workout screen
        // binds PlayerService and no real service starts here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                new PlayerService().new PlayerBinder());
        WorkoutMainActivity main = Robolectric.buildActivity(WorkoutMainActivity.class, workout).setup().get();
        idle();
        // Two minutes in, the last action ends and the complete page opens, as the player does.
        WorkoutSession.getInstance().totalTime = 120;
        // State 6 is the complete page, so showing it stands in for the player reaching the end
        // after 120 seconds.
        main.showFragment(WorkoutSession.getInstance().getStateFragment(6), true);
        idle();
        AppStartTest.screenshot(main, "workout-complete");

        List<VitalityRecord> rewards = weekRewards();
        assertEquals(1, rewards.size());
        // The single reward carries the experience cost of level 1. The plan is also marked as
        // rewarded, with one finish counted.
        assertEquals(LevelUtils.getLevelExpCost(1), rewards.get(0).getGrowth());
        assertTrue(plan().isVitality());
        assertEquals(1, plan().getFinishTimes());
    }

    /** The overview grants the same reward when it finds the week's target met, once, and levels the user up. */
    @Test
    public void overviewGrantsTheWeekRewardOnceAndShowsTheLevelReached() throws Exception {
        WeekPlan plan = plan();
        plan.setDays(1);
        WeekPlanRepo.saveIfPresent(plan);
        FitnessUser user = FitnessUserRepo.findByDeviceId(DeviceUtils.getAndroidIdHash(app));
        // Trace: the user has 90 growth, and one finished record today meets the 1-day target. The
        // overview then adds the reward, for a total of 90 plus the level 1 cost, which reaches
        // level 2.
        user.setGrowth(90);
        FitnessUserRepo.save(user);
        CourseRecordRepo.insert(new CourseRecord(null, new Date(), System.currentTimeMillis(), 0, 0, "", 60000L, 10, true));
        showOverview();
        // A finished workout makes the overview reload: no second reward.
        EventBus.post("PARTICIPATE_COURSE");
        idle();

        assertEquals(1, weekRewards().size());
        user = FitnessUserRepo.findByDeviceId(DeviceUtils.getAndroidIdHash(app));
        assertEquals(90 + LevelUtils.getLevelExpCost(1), user.getGrowth());
        assertEquals(2, user.getLevel());
        // The level-up dialog is found under the tag "UpgradeDialog" and must name level 2 in its
        // title.
        UpgradeDialog levelUp = (UpgradeDialog) profile.getSupportFragmentManager().findFragmentByTag("UpgradeDialog");
        assertEquals(app.getString(R.string.tool_level_title, 2), levelUp.title);
    }
}
