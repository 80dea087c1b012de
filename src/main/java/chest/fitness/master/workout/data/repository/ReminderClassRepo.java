/*
 * Reads and edits reminder rows from ReminderClassDao and derives the latest reminder time of the
 * day from them. getLatestTime loads every row, sorts the rows latest first and returns the first
 * hour and minute. isNextReminderPending compares that pair with the current clock, and
 * getLatestTimeText formats it as 12-hour text.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.local.gen.ReminderClassDao;
import chest.fitness.master.workout.data.model.ReminderClass;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ReminderClassRepo {

    public static ReminderClassDao getDao() {
        return ChestApplication.getInstance().getDao().reminderClassDao;
    }

    public static ReminderClass findById(long id) {
        return QueryBuilder.internalCreate(getDao())//
                .where(ReminderClassDao.Properties.Id.eq(id))//
                .build().unique();
    }

    /**
     * Returns an empty string when the index is outside the array or the lookup fails, since every
     * exception is swallowed.
     */
    public static String getCourseName(int index) {
        String name = "";
        try {
            name = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[index];
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Does nothing when no row has this id. Otherwise it overwrites time, checked state and
     * course, and writes the row back.
     */
    public static void updateReminder(long id, int hour, int minute, boolean isChecked, int courseId) {

        ReminderClass reminderClass = findById(id);
        if (reminderClass != null) {
            reminderClass.setHour(hour);
            reminderClass.setIsChecked(isChecked);
            reminderClass.setMinute(minute);
            reminderClass.setCourseId(courseId);
            getDao().update(reminderClass);
        }

    }

    public static List<ReminderClass> loadAll() {
        return QueryBuilder.internalCreate(getDao()).build().list();
    }

    /**
     * 获取最晚的提醒时间
     */
    public static int[] getLatestTime() {
        // All rows count, whether checked or not.
        List<ReminderClass> reminderClassList = loadAll();
        //排序：时间晚的在前
        Collections.sort(reminderClassList, new Comparator<ReminderClass>() {
            @Override
            public int compare(ReminderClass lhs, ReminderClass rhs) {
                int lHour = lhs.getHour();
                int lMinute = lhs.getMinute();

                int rHour = rhs.getHour();
                int rMinute = rhs.getMinute();

                if (lHour < rHour) {
                    return 1;
                } else if (lHour == rHour) {
                    return lMinute <= rMinute ? 1 : -1;
                } else {
                    return -1;
                }

            }
        });

        // Stays null when there are no reminders. For rows at 07:30 and 21:15 it becomes {21, 15}.
        int[] time = null;

        if (reminderClassList.size() > 0) {
            ReminderClass reminderClass = reminderClassList.get(0);
            time = new int[]{reminderClass.getHour(), reminderClass.getMinute()};
        }

        return time;
    }

    public static boolean isNextReminderPending() {
        int[] time = getLatestTime();
        Calendar calendar = Calendar.getInstance();
        if (time == null || time.length != 2) {
            return false;
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Pending only while now is strictly earlier than the latest time. At 20:59 with a 21:00
        // reminder it is true; at 21:00 it is false.
        if (hour > time[0] || (hour == time[0] && calendar.get(Calendar.MINUTE) >= time[1])) {
            return false;
        }

        return true;
    }

    public static String getLatestTimeText() {
        int[] time = getLatestTime();
        // Callers get null, not an empty string, when no reminder exists.
        if (time == null) {
            return null;
        }
        // Turns 13 to 23 into 1 to 11 and 0 into 12. Hour 12 stays 12. Example: {15, 5} becomes "03:05PM".
        String hourStr = String.valueOf(time[0] > 12 ? time[0] - 12 : time[0] == 0 ? 12 : time[0]);
        String minuteStr = String.valueOf(time[1]);
        String flag = "AM";

        // Pads single digits, so hour 9 and minute 5 give "09:05".
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }

        if (minuteStr.length() == 1) {
            minuteStr = "0" + minuteStr;
        }

        // Hours 12 to 23 get PM and 0 to 11 get AM, so hour 0 with minute 0 prints "12:00AM".
        if (time[0] > 12) {
            flag = "PM";
        } else if (time[0] == 12) {
            flag = "PM";
        }


        return hourStr + ":" + minuteStr + flag;
    }
}
