/*
 * Builds the home summary in one pass over every stored course record. It takes the start weekday
 * and target days from the week plan stored under this device's key, lays out the seven day starts
 * of the current plan week, then files each dated record under its day start to pick one record
 * per week day and to sum today's time, all time and calories. Streak counts come from the caller
 * and are only turned into text.
 */
package chest.fitness.master.workout.ui.action.exercise;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the training summary from the finished course records and this device's week plan.
 */
public final class WorkoutResultFactory {

    private WorkoutResultFactory() {
    }

    /**
     * The week is the seven days from the plan's start weekday (0 is Sunday) on or before today;
     * courseRecords holds, for each of them, a record finished that day or null.
     */
    public static TrainingSummary create(int currentContinueDays, int maxContinueDays) {
        TrainingSummary summary = new TrainingSummary();
        summary.continuousDays = String.valueOf(currentContinueDays);
        summary.continuousMaxDays = String.valueOf(maxContinueDays);

        WeekPlan weekPlan =
                WeekPlanRepo.findPlanByKey(DeviceUtils.getAndroidIdHash(ChestApplication.getInstance()));
        // Without a plan, startDay and weekDays keep TrainingSummary's own values.
        if (weekPlan != null) {
            summary.startDay = weekPlan.getStartDay();
            summary.weekDays = weekPlan.getDays();
        }

        long todayStart = DateUtils.getTodayStart().getTime();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(todayStart);
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so week is 0 to 6 like startDay. On a
        // Wednesday (3) with startDay 1, (3 - 1 + 7) % 7 is 2 days back to Monday; with startDay 5
        // it is 5 days back to last Friday.
        int week = day.get(Calendar.DAY_OF_WEEK) - 1;
        day.add(Calendar.DAY_OF_YEAR, -((week - summary.startDay + 7) % 7));
        summary.weekDaysTime = new ArrayList<>();
        // Adding whole days on the Calendar keeps each entry at the same time of day as
        // todayStart.
        for (int i = 0; i < 7; i++) {
            summary.weekDaysTime.add(day.getTimeInMillis());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }

        Map<Long, CourseRecord> recordOfDay = new HashMap<>();
        Set<Long> days = new HashSet<>();
        long todayTime = 0;
        long totalTime = 0;
        long totalKcal = 0;
        List<CourseRecord> records = CourseRecordRepo.loadAll();
        if (records != null) {
            for (CourseRecord record : records) {
                if (record.getDate() == null) {
                    continue;
                }
                // Every record of one calendar day gets the same key, so two workouts that day
                // count as one training day.
                long dayStart = dayStart(record.getDate());
                days.add(dayStart);
                // Keeps the first record of each day in loadAll's order; later ones that day only
                // add to the totals.
                if (!recordOfDay.containsKey(dayStart)) {
                    recordOfDay.put(dayStart, record);
                }
                // Today's time counts only when getTodayStart gives the same millis that dayStart
                // gives for today.
                if (dayStart == todayStart) {
                    todayTime += record.getTime();
                }
                totalKcal += record.getCalories();
                totalTime += record.getTime();
            }
        }
        summary.courseRecords = new ArrayList<>();
        for (Long time : summary.weekDaysTime) {
            // Days without a record get null, so the list always has seven entries.
            summary.courseRecords.add(recordOfDay.get(time));
        }
        summary.totalDays = String.valueOf(days.size());
        // Today's and all training in whole minutes, and the calories of all finished workouts.
        summary.currentDayTime = String.valueOf(todayTime / android.text.format.DateUtils.MINUTE_IN_MILLIS);
        // Division truncates: 150000 ms gives 2, and under a minute gives 0.
        summary.totalTime = String.valueOf(totalTime / android.text.format.DateUtils.MINUTE_IN_MILLIS);
        summary.totalKcal = String.valueOf(totalKcal);
        return summary;
    }

    /**
     * Local midnight of the date's day in the default time zone.
     */
    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
