/*
 * Robolectric tests of the training records screen. Each test seeds what it needs (course records
 * through the repository, the first-start time through preferences), then builds the screen,
 * either from the home drawer's intent or on its own. The tests check the totals, the paged day
 * list with its loading and no-data rows, and the week strip of done days. The last test follows
 * the back path from a finished course to the physical data page, using a bus listener to catch
 * what that page posts to home.
 */
package chest.fitness.master.workout.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static chest.fitness.master.workout.AppStartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.AppStartTest;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.ui.action.adapter.RecordDateAdapter;
import chest.fitness.master.workout.ui.action.holder.RecordDateViewHolder;
import chest.fitness.master.workout.ui.main.MainActivity;
import chest.fitness.master.workout.ui.main.PhysicalActivity;
import chest.fitness.master.workout.ui.main.state.GuideState;
import chest.fitness.master.workout.util.PreferenceHelper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The training records screen, from the drawer and from the completion screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainRecordingActivityTest {

    /** What the screens post on the bus, in order. */
    public static class Posted {
        /**
         * Events are kept in the order they were delivered, so a test can assert on what came
         * first.
         */
        public final List<Object> events = new ArrayList<>();

        /**
         * Catches plain strings posted on the bus, such as the rate-prompt request.
         */
        @Subscribe public void onText(String s) {
            events.add(s);
        }

        /**
         * Catches course-state objects posted on the bus.
         */
        @Subscribe public void onState(GuideState s) {
            events.add(s);
        }
    }

    /** One finished 10-minute, 30 kcal workout a day for the last 22 days, and a second one today. */
    private static void seedRecords() {
        // Setting the hour to noon keeps each record well inside its date while the loop steps
        // back one day at a time.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 12);
        // An extra finished record for today, on top of the loop's first one. Today therefore has
        // two 600000 ms (10 minute), 30 kcal workouts, which is why the header shows 20:00 and
        // 60Kcal.
        CourseRecordRepo.insert(new CourseRecord(null, day.getTime(), day.getTimeInMillis(), 0, 0, "", 600000L, 30, true));
        // There are 22 passes: today and the 21 days before it. i only varies the fourth field.
        // Together with the extra record, that makes 23 finished records on 22 distinct days.
        for (int i = 0; i < 22; i++) {
            CourseRecordRepo.insert(new CourseRecord(null, day.getTime(), day.getTimeInMillis(), i, 0, "", 600000L, 30, true));
            day.add(Calendar.DATE, -1);
        }
        // An unfinished record (last argument false) dated now. The totals must leave it out: 23 ×
        // 10 = 230 minutes and 23 × 30 = 690 kcal.
        CourseRecordRepo.insert(new CourseRecord(null, new java.util.Date(), 0, 3, 0, "", 600000L, 30, false));
        // After the loop, day is 22 days before today's noon, one day earlier than the oldest
        // record. Storing it as the first start makes the strip begin there.
        PreferenceHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", day.getTimeInMillis());
    }

    @Test
    public void drawerOpensRecordsWithMarkedStripPagedListAndTotals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        seedRecords();
        // Home is built after seeding, so the records already exist when the drawer link is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever home posted to the main looper before the drawer item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        chest.fitness.master.workout.ui.health.HealthJobsTest.click(main.findViewById(R.id.tv_workout_record));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TrainRecordingActivity.class.getName(), intent.getComponent().getClassName());

        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class, intent).setup().get();
        RecyclerView list = records.mRecoding;
        // The screen loads asynchronously, so the test polls until the adapter exists and the
        // first page holds 20 rows.
        assertTrue(waitFor(() -> records.dateAdapter != null && list.getAdapter().getItemCount() == 20));
        // Totals: all minutes, days with a finished workout, all kcal (the unfinished one left out).
        assertEquals("230", ((TextView) records.findViewById(R.id.tv_total)).getText().toString());
        // Counts distinct days (22), not records (23).
        assertEquals("22", ((TextView) records.findViewById(R.id.tv_total_days)).getText().toString());
        assertEquals("690", ((TextView) records.findViewById(R.id.tv_total_k_cal)).getText().toString());
        // The first row is today's header: both of today's workouts added up.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("20:00", ((TextView) first.itemView.findViewById(R.id.tv_course_total_time)).getText().toString());
        assertEquals("60Kcal", ((TextView) first.itemView.findViewById(R.id.tv_course_total_k_cal)).getText().toString());

        // The strip is scrolled to its last week; every day of it up to today is marked done.
        RecyclerView strip = records.mDateList;
        // The strip should end on its last cell, which is the end of the current week.
        int last = ((LinearLayoutManager) strip.getLayoutManager()).findLastVisibleItemPosition();
        assertEquals(records.dateAdapter.getItemCount() - 1, last);
        int marked = 0;
        // Checks the last seven cells, that is, the current week.
        for (int i = last - 6; i <= last; i++) {
            RecordDateViewHolder cell = (RecordDateViewHolder) strip.findViewHolderForAdapterPosition(i);
            // A marked (done) cell is one whose week label is empty.
            if (cell.mWeek.getText().length() == 0) marked++;
        }
        // Every day from the week's first day up to today has a record, and later days have none.
        // So the count equals DAY_OF_WEEK; on a Wednesday that is 4.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), marked);
        AppStartTest.screenshot(records, "records");

        // Scrolling to the end shows the loading row, then the next page; past the last page a toast.
        int[] inserted = {-1};
        // Records where the last insertion started, so the test can see the loading row appear at
        // position 20.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
            }
        });
        // Scrolling far past the end triggers loading of the next page.
        list.scrollBy(0, 100000);
        // View type 1 at position 20 is the loading row, added after the 20 rows of the first
        // page.
        assertEquals(1, list.getAdapter().getItemViewType(20));
        assertEquals(20, inserted[0]);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 23));
        // A second scroll past the last page loads nothing and only shows the common_no_more
        // toast.
        list.scrollBy(0, 100000);
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(app.getString(R.string.common_no_more), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stripCountsEveryDaySinceAFirstStartInAnEarlierYear() {
        Calendar first = Calendar.getInstance();
        // A first start 400 days back falls in an earlier year whenever today is within 400 days
        // of the new year, which is always the case.
        first.add(Calendar.DATE, -400);
        // The adapter below is built with no arguments, so its length can only come from this
        // stored value.
        PreferenceHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", first.getTimeInMillis());
        // 401 days up to today, then the rest of this week.
        assertEquals(401 + 7 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                new RecordDateAdapter().getItemCount());
    }

    @Test
    public void emptyHistoryShowsTheNoDataRow() throws Exception {
        // Nothing is seeded and no intent is given, so the history is empty.
        TrainRecordingActivity records = Robolectric.buildActivity(TrainRecordingActivity.class).setup().get();
        assertTrue(waitFor(() -> records.dateAdapter != null));
        RecyclerView list = records.mRecoding;
        // Exactly one row, of view type 2: the no-data row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(0));
        assertEquals("0", ((TextView) records.findViewById(R.id.tv_total_days)).getText().toString());
        AppStartTest.screenshot(records, "records-empty");
    }

    @Test
    public void backAfterTheLastCourseDayGoesToPhysicalDataWhoseBackRefreshesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A course state with 30 continuous days, handed to the screen as COMPLETE_COURSE.
        GuideState state = new GuideState();
        state.continuousDays = 30;
        // The extras mark that the screen was opened from the completion screen and should go to
        // the health page on back.
        Intent intent = new Intent(app, TrainRecordingActivity.class)
                .putExtra("START_WITH_ANIMATION", true).putExtra("GO_HEALTH_PAGE", true)
                .putExtra("COMPLETE_COURSE", state).putExtra("EXTRA_IS_TOP", false);
        ActivityController<TrainRecordingActivity> records = Robolectric.buildActivity(TrainRecordingActivity.class, intent).setup();
        // The listener is registered after setup, so it only sees what the back presses post.
        Posted posted = new Posted();
        EventBus.register(posted);
        records.get().onBackPressed();
        assertTrue(records.get().isFinishing());
        Intent health = shadowOf(app).getNextStartedActivity();
        assertEquals(PhysicalActivity.class.getName(), health.getComponent().getClassName());
        assertNotNull(health.getSerializableExtra("COMPLETE_COURSE"));
        // Leaving this screen posts nothing itself; the posting happens on the next page.
        assertTrue(posted.events.isEmpty());

        // The physical data page is built from the very intent the records screen started, so the
        // course state arrives with it.
        PhysicalActivity physical = Robolectric.buildActivity(PhysicalActivity.class, health).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        physical.onBackPressed();
        // The health page's back handler asks home for the rate prompt, then home gets the course state.
        assertEquals("SHOW_RATE", posted.events.get(0));
        assertTrue(posted.events.get(1) instanceof GuideState);
        assertTrue(physical.isFinishing());
        // The listener is unregistered so it does not outlive this test on the shared bus.
        EventBus.unregister(posted);
    }
}
