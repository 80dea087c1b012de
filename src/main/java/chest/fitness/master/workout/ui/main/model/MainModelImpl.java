/*
 * Tracks which level the main screen shows through the GUIDE_PAGE preference and turns it into a
 * per-day overview. onStart moves that preference off a level once the level's continuous-day
 * count reaches 30. getOverview reads the same preference, so a switch made in onStart shows in
 * every overview built after it. Day data, progress counts and level icons come from
 * SportsCourseRepo.
 */
package chest.fitness.master.workout.ui.main.model;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.model.CourseOverview;
import chest.fitness.master.workout.data.model.DayItem;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.main.contract.MainContract;
import chest.fitness.master.workout.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public final class  MainModelImpl implements  MainContract.MainModel{



    @Override
    public SportsCourse getCourse(int day, int level) {
        return SportsCourseRepo.findCourse(day, level);
    }

    @Override
    public void onStart() {
        //当前级别已完成30天时，切换到下一个未完成30天的级别。
        final int guidePage = PreferenceHelper.getInstance().getInt("GUIDE_PAGE", 0);
        // Levels 0 to 2 each keep their own count, and a level counts as done only at exactly 30.
        // The switch picks the lowest-numbered other level that is not done, so with level 1
        // stored and counts of 30, 30 and 12 it moves to 2. When all three are done, or the stored
        // value is outside 0 to 2, nothing is written.
        int zeroCourseRecord = SportsCourseRepo.getContinuousDays(0);
        int oneCourseRecord = SportsCourseRepo.getContinuousDays(1);
        int twoCourseRecord = SportsCourseRepo.getContinuousDays(2);

        if (guidePage == 0 && zeroCourseRecord == 30) {
            if (oneCourseRecord != 30) {
                PreferenceHelper.getInstance().putInt("GUIDE_PAGE", 1);
            } else if (twoCourseRecord != 30) {
                PreferenceHelper.getInstance().putInt("GUIDE_PAGE", 2);
            }
        } else if (guidePage == 1 && oneCourseRecord == 30) {
            if (zeroCourseRecord != 30) {
                PreferenceHelper.getInstance().putInt("GUIDE_PAGE", 0);
            } else if (twoCourseRecord != 30) {
                PreferenceHelper.getInstance().putInt("GUIDE_PAGE", 2);
            }
        } else if (guidePage == 2 && twoCourseRecord == 30) {
            if (zeroCourseRecord != 30) {
                PreferenceHelper.getInstance().putInt("GUIDE_PAGE", 0);
            } else if (oneCourseRecord != 30) {
                PreferenceHelper.getInstance().putInt("GUIDE_PAGE", 1);
            }
        }
    }

    @Override
    public void saveUpdateConfig(UpdateModel record) {
        UpdateConfigStore.saveUpdateConfig(record);
    }

    @Override
    public UpdateModel getUpdateConfig() {
        return UpdateConfigStore.getUpdateConfig();
    }

    @Override
    public CourseOverview getOverview() {
        final int guidePage = PreferenceHelper.getInstance().getInt("GUIDE_PAGE", 0);
        int continuousDays = SportsCourseRepo.getContinuousDays(guidePage);
        // progress stops at the last day (index 29)
        int recordToday = Math.min(continuousDays, 29);
        List<SportsCourse> courses = SportsCourseRepo.loadByCategory(guidePage);
        List<DayItem> days = new ArrayList<>();
        // Each course index i is compared with the capped progress. With 3 continuous days,
        // indices 0 to 2 are completed, index 3 (day 4) is current and the rest are locked. With
        // 30, indices 0 to 28 are completed and day 30 stays current.
        for (int i = 0; i < courses.size(); i++) {
            SportsCourse course = courses.get(i);
            DayItem dayItem = new DayItem();
            dayItem.dayNumber = i + 1;
            dayItem.course = course;

            if(recordToday > i){
                dayItem.state = DayItem.STATUS_COMPLETED;
                dayItem.colorRes = R.color.primary;
                dayItem.iconRes = R.drawable.ic_main_completes;
            }else if(recordToday < i){
                dayItem.state = DayItem.STATUS_LOCKED;
                dayItem.colorRes = R.color.primary;
                dayItem.iconRes = R.drawable.ic_main_arrows_back;
            }else{
                dayItem.state = DayItem.STATUS_CURRENT;
                dayItem.colorRes = R.color.color_white;
                dayItem.iconRes = R.drawable.ic_main_arrows_white;
                dayItem.isCurrent = true;
            }

            // this is rest page
            if (course.getExercise().size() == 0) {
                dayItem.iconRes = R.drawable.ic_main_rest;
                dayItem.isRest = true;
            }
            days.add(dayItem);
        }

        CourseOverview overview = new CourseOverview();
        // The current day as a zero-based index into days, and the level shown.
        overview.currentDay = recordToday;
        overview.guidePage = guidePage;
        // Uses the capped value, so a fully finished level reports 29 completed days, not 30.
        overview.completedDays = recordToday;
        overview.levelIcon = SportsCourseRepo.getLevelMainIcon(guidePage);
        overview.days = days;
        return overview;
    }

    @Override
    public void onStop() {

    }

}
