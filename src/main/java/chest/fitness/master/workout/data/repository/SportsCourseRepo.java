/*
 * Serves course data from SportsCourseDao, reached through getSportsDao(), along with per-course
 * resources and preferences indexed by course number 0 to 2. Level icons, course names and
 * difficulties are looked up by index into fixed arrays. The count of continuous days for each
 * course is kept under its own preference key.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.local.gen.SportsCourseDao;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.util.PreferenceHelper;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public final class SportsCourseRepo {


    /**
     * Each icon array maps levels 0, 1 and 2 to drawables. Any other level makes the getters throw
     * ArrayIndexOutOfBoundsException.
     */
    private static int[] LEVEL_ICONS_TRAINING = {
            R.drawable.img_training_record_leve1,
            R.drawable.img_training_record_leve2,
            R.drawable.img_training_record_leve3
    };

    private static int[] LEVEL_ICONS_MAIN = {
            R.drawable.img_main_lev1,
            R.drawable.img_main_lev2,
            R.drawable.img_main_lev3
    };
    private static int[] LEVEL_ICONS_COURSE = {
            R.drawable.ic_course_lv1,
            R.drawable.ic_course_lv2,
            R.drawable.ic_course_lv3
    };


    private static SportsCourseDao getDao() {
        return ChestApplication.getInstance().getSportsDao().sportsCourseDao;
    }

    /**
     * Matches on both course number and course id. unique() returns null when nothing matches and
     * throws when more than one row does.
     */
    public static SportsCourse findCourse(int courseId, int courseNumber) {
        return QueryBuilder.internalCreate(getDao())//
                .where(SportsCourseDao.Properties.CourseNumber.eq(courseNumber)//
                        , SportsCourseDao.Properties.CourseId.eq(courseId))//
                .build().unique();
    }

    public static List<SportsCourse> loadAll() {
        return getDao().loadAll();
    }

    public static List<SportsCourse> loadByCategory(int courseNumber) {
        return QueryBuilder.internalCreate(getDao())//
                .where(SportsCourseDao.Properties.CourseNumber.eq(courseNumber))//
                .build().list();
    }

    /**
     * Steps back one course but stays at 0: 2 gives 1, 1 gives 0 and 0 gives 0.
     */
    public static int previousIndex(int courseNumber) {
        return courseNumber != 0 ? courseNumber - 1 : courseNumber;
    }

    public static int getLevelMainIcon(int level) {
        return LEVEL_ICONS_MAIN[level];
    }

    public static int getLevelCourseIcon(int level) {
        return LEVEL_ICONS_COURSE[level];
    }

    /**
     * Only course numbers 0, 1 and 2 have a key; any other number is ignored without saving.
     */
    public static void saveContinuousDays(int courseNumber, int day) {
        switch (courseNumber) {

            case 0:
                PreferenceHelper.getInstance().putInt("FIRST_COURSE_CONTINUOUS_DAYS", day);
                break;
            case 1:
                PreferenceHelper.getInstance().putInt("SECOND_COURSE_CONTINUOUS_DAYS", day);
                break;
            case 2:
                PreferenceHelper.getInstance().putInt("THIRD_COURSE_CONTINUOUS_DAYS", day);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the same keys that saveContinuousDays writes. Returns 0 for unknown course numbers and
     * before any save.
     */
    public static int getContinuousDays(int courseNumber) {
        switch (courseNumber) {

            case 0:
                return PreferenceHelper.getInstance().getInt("FIRST_COURSE_CONTINUOUS_DAYS", 0);

            case 1:
                return PreferenceHelper.getInstance().getInt("SECOND_COURSE_CONTINUOUS_DAYS", 0);

            case 2:
                return PreferenceHelper.getInstance().getInt("THIRD_COURSE_CONTINUOUS_DAYS", 0);

            default:
                return 0;
        }
    }


    /**
     * Both text lookups return an empty string for an out-of-range index or any other exception.
     */
    public static String getCourseName(int index) {
        String name = "";
        try {
            name = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[index];
        } catch (Exception e) {
        }
        return name;
    }

    public static String getCourseDifficulty(int index) {
        String difficulty = "";
        try {
            difficulty = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_course_difficulty)[index];
        } catch (Exception e) {
        }
        return difficulty;
    }

}
