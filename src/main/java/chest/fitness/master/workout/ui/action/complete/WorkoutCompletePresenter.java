/*
 * Closes out a finished workout using the shared workout session. finishTraining stores the
 * session's duration and prorated calories on the open course record, raises the course type's day
 * progress, and adds the workout to today's day record. getTrainingData updates and returns the
 * streak summary, and saveExperience writes experience entries and returns their sum.
 * saveExperience reads the week days from the summary that getTrainingData stored, so
 * getTrainingData must run first.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.DayRecord;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.data.model.WorkoutTime;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.DayRecordRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.repository.VitalityRecordRepo;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.ui.action.contract.ActionContracts;
import chest.fitness.master.workout.ui.action.exercise.WorkoutResultFactory;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.LevelUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class WorkoutCompletePresenter extends BaseWorkoutPresenter
    implements ActionContracts.TrainingViewContract {
  /**
   * Summary from the latest getTrainingData call; saveExperience reads its week days.
   */
  private TrainingSummary result;

  @Override public final void onStart() {
    super.onStart();
  }

  @Override public final TrainingSummary getTrainingData() {
    // Both counts default to 1 when never stored.
    int currentDays = PreferenceHelper.getInstance().getInt("CURRENT_CONTINUE_DAY", 1);
    int maxDays = PreferenceHelper.getInstance().getInt("MAX_CONTINUE_DAY", 1);
    List<CourseRecord> courseRecordList = CourseRecordRepo.loadTodayRecords();
    // Exactly one record today means this workout is today's first, so the streak changes at most
    // once per day.
    boolean isTodayFirst = courseRecordList != null && courseRecordList.size() == 1;

    if (isTodayFirst) {
      if (CourseRecordRepo.hasYesterdayRecords()) {
        // Yesterday counted, so the streak grows, e.g. current 3 and max 3 become 4 and 4; without
        // yesterday it restarts at 1.
        currentDays = currentDays + 1;
        maxDays = maxDays >= currentDays ? maxDays : currentDays;
      } else {
        currentDays = 1;
      }
      PreferenceHelper.getInstance().putInt("CURRENT_CONTINUE_DAY", currentDays);
      PreferenceHelper.getInstance().putInt("MAX_CONTINUE_DAY", maxDays);
    } else {
      // Later workouts on the same day report 0 as the current streak and leave the stored value
      // as it is.
      currentDays = 0;
    }

    // Kept in a field because saveExperience reads its weekDaysTime, so this must run first.
    result = WorkoutResultFactory.create(currentDays, maxDays);
    result.isTodayFirst = isTodayFirst;
    return result;
  }

  @Override public final int saveExperience() {
    long date = System.currentTimeMillis();

    // totalTime is in seconds and is cut to whole minutes, so 125 s gives 2 minutes and 20
    // experience; anything under a minute earns nothing and writes no entry.
    int sportMinutes = WorkoutSession.getInstance().totalTime / 60;
    int timeExp = sportMinutes * 10;
    String timeTitle = ResourceUtils.getString(R.string.exp_type_sport_time, sportMinutes);
    boolean nothingEarned = sportMinutes == 0;
    if (!nothingEarned) {
      VitalityRecordRepo.insert(
          new VitalityRecord().setDate(new Date(date))
              .setTime(date)
              .setTitle(timeTitle)
              .setGrowth(timeExp)
      );
    }

    // Finishing a workout always earns 5 and always writes its entry.
    int completeExp = 5;
    String completeTitle =
        ChestApplication.getInstance().getString(R.string.exp_type_complete_workout);
    VitalityRecordRepo.insert(
        new VitalityRecord().setDate(new Date(date))
            .setTime(date)
            .setTitle(completeTitle)
            .setGrowth(completeExp)
    );

    // Each kept day is worth 10; zero days writes no entry and adds 0 to the sum.
    int keep = WorkoutSession.getInstance().keepDays;
    int keepDayExp = keep * 10;
    String keepDayTitle = ResourceUtils.getString(R.string.exp_type_keep_day, keep);
    nothingEarned = keep == 0;
    if (!nothingEarned) {
      VitalityRecordRepo.insert(
          new VitalityRecord().setDate(new Date(date))
              .setTime(date)
              .setTitle(keepDayTitle)
              .setGrowth(keepDayExp)
      );
    }

    WeekPlan weekPlan =
        WeekPlanRepo.findPlanByKey(DeviceUtils.getAndroidIdHash(ChestApplication.getInstance()));
    int weekTargetExp = 0;
    String weekTargetTitle = "";
    boolean needUpdate = WorkoutSession.getInstance().needUpdate;
    // Once vitality is set below, later workouts skip the week target until updatePlan clears it.
    if (needUpdate && !weekPlan.isVitality()) {
      List<Long> weekDaysTime = result.weekDaysTime;
      // Loads day records from the first to the last of the summary's week days; weekDaysTime must
      // be non-empty, since its first element is read.
      List<DayRecord> dayRecords =
          DayRecordRepo.loadRange(new Date(weekDaysTime.get(0)), new Date(
                  weekDaysTime.get(weekDaysTime.size() == 0 ? 0 : weekDaysTime.size() - 1)
              )
          );
      int validDays = 0;
      for (int i = 0; i < dayRecords.size(); i++) {
        DayRecord day = dayRecords.get(i);
        // Days already counted are tallied before finished days are marked, so a day marked here
        // is not treated as already rewarded.
        if (day.isVitality()) {
          validDays++;
        }
        if (day.isFinish()) {
          day.setVitality(true);
        }
        DayRecordRepo.getDao().update(day);
      }
      Logger.logDebugPair("ExerciseCompleteInteractor",
          "=====dayRecords========>>>:" + dayRecords);
      int days = weekPlan.getDays();
      // The full target cost for the plan's day count is scaled to the uncounted share, e.g. a
      // cost of 100 over 4 days with 1 counted gives ceil(300/4) = 75.
      weekTargetExp = LevelUtils.getLevelExpCost(days);
      if (validDays != 0) {
        // Only the days not yet counted earn their share, rounded up
        weekTargetExp = (int) Math.ceil(weekTargetExp * (days - validDays) / (double) days);
      }

      // Only a positive award writes an entry and counts as a finished week; the plan is marked
      // counted either way.
      if (weekTargetExp > 0) {
        weekTargetTitle = ChestApplication.getInstance().getString(R.string.exp_type_complete_week_target);
        VitalityRecordRepo.insert(
            new VitalityRecord().setDate(new Date(date))
                .setTime(date)
                .setTitle(weekTargetTitle)
                .setGrowth(weekTargetExp)
        );
        weekPlan.setFinishTimes(weekPlan.getFinishTimes() + 1);
      }
      weekPlan.setVitality(true);
    }
    Logger.logDebugPair("ExerciseCompleteInteractor",
        "=====updateWeekPlan========>>>:" + weekPlan);
    WeekPlanRepo.saveIfPresent(weekPlan);
    // Entries that were not written contribute 0, so the sum equals the experience actually
    // recorded.
    int sum = timeExp + completeExp + keepDayExp + weekTargetExp;

    Logger.logWarning("WorkoutComplete Title == ",
        timeTitle + "\n\n" + completeTitle + "\n\n" + keepDayTitle + "\n\n" + weekTargetTitle);
    Logger.logWarning("WorkoutComplete Exp == ",
        timeExp + " " + completeExp + " " + keepDayExp + " " + weekTargetExp + " " + sum);
    return sum;
  }

  @Override public final void finishTraining() {
    SportsCourse sportsCourse = WorkoutSession.getInstance().course;
    // The course id is used as a day index: the stored progress for the course type is raised to
    // id + 1 only when that is higher.
    int continuousDay = sportsCourse.getCourseId();

    if (SportsCourseRepo.getContinuousDays(sportsCourse.getCourseType())
        < continuousDay + 1) {
      SportsCourseRepo.saveContinuousDays(sportsCourse.getCourseType(), continuousDay + 1);
    }

    CourseRecord todayWorkout = WorkoutSession.getInstance().courseRecord;
    // Stored in milliseconds, converted from the session's seconds.
    todayWorkout.setTime(WorkoutSession.getInstance().totalTime * 1000L);

    double totalCalories = WorkoutSession.getInstance().calories;
    double duration = WorkoutSession.getInstance().totalTime;
    double totalDuration = WorkoutSession.getInstance().courseTime;
    // Calories are prorated by the time done, e.g. 200 for a 600 s course done for 300 s gives
    // 100; a zero course time yields NaN or infinity, and the full total is then used.
    double calories = totalCalories / totalDuration * duration;
    Logger.logWarning("WorkoutComplete -- calculateCalories",
        "Calories == " + calories);
    int calorieInt;
    if (!Double.isNaN(calories) && !Double.isInfinite(calories)) {
      // Rounded up and written back, so the session holds the same value that is stored on the
      // record.
      WorkoutSession.getInstance().calories = (int) Math.ceil(calories);
      calorieInt = (int) Math.ceil(calories);
    } else {
      WorkoutSession.getInstance().calories = (int) Math.ceil(totalCalories);
      calorieInt = (int) Math.ceil(totalCalories);
    }
    todayWorkout.setCalories(calorieInt);
    todayWorkout.setCourseType(todayWorkout.getCourseType());
    todayWorkout.setFinish(true);

    WorkoutSession.getInstance().courseRecord = todayWorkout;
    // Upserted because startCourseRecord already inserted this record as unfinished.
    CourseRecordRepo.upsert(todayWorkout);

    int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    WorkoutTime workoutTime =
        new WorkoutTime().setHour(hourOfDay);
    // Today's day record, dated at the start of the day, keeps the hour of each finished workout.
    List<DayRecord> todayRecords =
        DayRecordRepo.loadRange(DateUtils.getTodayStart(), DateUtils.getTodayEnd());
    // A new day record starts unfinished with no hours and zero totals; insertOrReplace then
    // inserts it or overwrites the loaded row.
    DayRecord dayRecord = todayRecords.isEmpty()
        ? new DayRecord(null, DateUtils.getTodayStart(), new ArrayList<WorkoutTime>(), false, false, 0, 0, 0L)
        : todayRecords.get(0);
    dayRecord.getHourList().add(workoutTime);
    dayRecord.setFinish(true);
    dayRecord.setFinishTimes(dayRecord.getFinishTimes() + 1);
    dayRecord.setCalories(dayRecord.getCalories() + calorieInt);
    // Adds this workout's milliseconds to the day's running time.
    dayRecord.setTime(dayRecord.getTime() + todayWorkout.getTime());
    DayRecordRepo.getDao().insertOrReplace(dayRecord);
  }
}
