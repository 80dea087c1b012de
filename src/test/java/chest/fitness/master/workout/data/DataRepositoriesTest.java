/*
 * Exercises the repositories through their static calls against the test database and the bundled
 * course database, one scenario per test. Each test inserts its own rows through the repositories
 * or their DAOs, then reads them back through the queries the app uses. Nothing is shared between
 * the tests, so each one starts from a fresh database.
 */
package chest.fitness.master.workout.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.ui.action.complete.CourseActionRepository;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repositories as the app calls them, over the app's two databases. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoriesTest {

    /**
     * Only the date and the finished flag vary between records. The id is null, so the DAO assigns
     * one, and the date is also given in milliseconds.
     */
    private static CourseRecord record(Date date, boolean finished) {
        return new CourseRecord(null, date, date.getTime(), 4, 1, "", 60000L, 20, finished);
    }

    @Test
    public void finishedRecordsAreFoundByTodaysRangeAndByTheYesterdayStreakCheck() {
        // This is checked before any insert, so a fresh database must report no record for
        // yesterday.
        assertFalse(CourseRecordRepo.hasYesterdayRecords());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Setting noon keeps the record well inside yesterday, whatever the hour the test runs at,
        // so the day boundary is never straddled.
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        CourseRecordRepo.insert(record(yesterday.getTime(), true));
        CourseRecordRepo.insert(record(new Date(), true));
        // A second record today, left unfinished, so the queries below must tell the two apart.
        CourseRecordRepo.insert(record(new Date(), false));

        // The test expects today's range to hold only the finished record of today, and loadAll to
        // hold two of the three inserts.
        assertTrue(CourseRecordRepo.hasYesterdayRecords());
        List<CourseRecord> today = CourseRecordRepo.loadTodayRecords();
        assertEquals(1, today.size());
        assertTrue(today.get(0).getIsFinish());
        assertEquals(2, CourseRecordRepo.loadAll().size());
    }

    @Test
    public void reminderDetailsAreLoadedForOneWeekday() {
        for (int weekday = 0; weekday < 7; weekday++) {
            // The weekday is passed twice, so a loaded detail's minute shows which weekday it was
            // stored under. All seven carry 9, the id that loadByReminderId(9L) must find.
            ReminderDetail detail = new ReminderDetail(null, 7, weekday, weekday, true, 0, 9L);
            ReminderDetailRepo.insert(detail);
        }
        // Calendar.TUESDAY is 3; details store Sunday as 0, so Tuesday is 2.
        List<ReminderDetail> tuesday = ReminderDetailRepo.loadByWeekday(Calendar.TUESDAY);
        assertEquals(1, tuesday.size());
        assertEquals(2, tuesday.get(0).getMinute());
        assertEquals(7, ReminderDetailRepo.loadByReminderId(9L).size());
    }

    @Test
    public void weekPlanIsFoundByTheDeviceKeyItWasSavedUnder() {
        WeekPlan plan = new WeekPlan();
        plan.setDeviceId("device-hash");
        plan.setDays(3);
        WeekPlanRepo.getDao().insert(plan);

        WeekPlan found = WeekPlanRepo.findPlanByKey("device-hash");
        found.setDays(5);
        // This saves the changed plan that was found by key, so the row under the same id now
        // holds 5 days.
        WeekPlanRepo.saveIfPresent(found);
        assertEquals(5, WeekPlanRepo.getDao().load(plan.getId()).getDays());
        // An unknown key gives null rather than some other plan.
        assertNull(WeekPlanRepo.findPlanByKey("other-device"));
    }

    @Test
    public void courseOfALevelAndDayComesFromTheBundledDatabaseWithItsActions() {
        assertEquals(30, SportsCourseRepo.loadByCategory(2).size());
        // Course (3, 0) exists but has an empty exercise list.
        assertTrue(SportsCourseRepo.findCourse(3, 0).getExercise().isEmpty());

        SportsCourse course = SportsCourseRepo.findCourse(4, 1);
        assertEquals(4, course.getCourseId());
        assertEquals(1, course.getCourseType());
        // The actions must come back one for each exercise and in the same order, with the same id
        // and time, and each image path must start under actions/.
        List<SportsAction> actions = new CourseActionRepository().getCourseActions(course);
        assertEquals(course.getExercise().size(), actions.size());
        for (int i = 0; i < actions.size(); i++) {
            assertEquals(course.getExercise().get(i).getActionId(), actions.get(i).getActionId());
            assertEquals(course.getExercise().get(i).getTime(), actions.get(i).getTime());
            assertTrue(actions.get(i).getImagePath().startsWith("actions/"));
        }
    }
}
