/*
 * Holds this device's week plan, loaded in onStart by a key derived from the Android id, and
 * rewrites its schedule in updatePlan. onStart must run before updatePlan, and getPlan returns
 * only what onStart loaded.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.ui.action.contract.PlanViewContract;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.Logger;

import java.util.Calendar;

public final class WeekPlanPresenter implements PlanViewContract.PlanViewBase {
  private WeekPlan weekPlan;

  @Override public final void onStart() {
    weekPlan =
        WeekPlanRepo.findPlanByKey(DeviceUtils.getAndroidIdHash(ChestApplication.getInstance()));
  }

  @Override public final void updatePlan(int startDay, int days) {
    // Days since Sunday, 0-based
    int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    long weekStart = DateUtils.getTodayStart().getTime() - week * android.text.format.DateUtils.DAY_IN_MILLIS;
    long startTime;
    // A start day not after today falls in this week and a later one falls in the previous week,
    // so the window always contains today; e.g. on Wednesday (3) with startDay 5, the plan starts
    // last Friday.
    if (startDay <= week) {
      startTime = weekStart + startDay * android.text.format.DateUtils.DAY_IN_MILLIS;
    } else {
      startTime = weekStart + startDay * android.text.format.DateUtils.DAY_IN_MILLIS - android.text.format.DateUtils.WEEK_IN_MILLIS;
    }
    // End is one millisecond before the same moment a week later.
    long end = startTime + android.text.format.DateUtils.WEEK_IN_MILLIS - 1;
    weekPlan.setStartTime(startTime);
    weekPlan.setEndTime(end);
    weekPlan.setStartDay(startDay);
    weekPlan.setDays(days);
    // Clearing vitality lets saveExperience award the week-target experience again for the new
    // schedule.
    weekPlan.setVitality(false);
    weekPlan.setNotify(false);
    weekPlan.setCreateTimes(weekPlan.getCreateTimes() + 1);
    Logger.logDebugPair("MakingTrainingPlansInteractor",
        "=====updateWeekPlan========>>>:" + weekPlan);
    WeekPlanRepo.saveIfPresent(weekPlan);
  }

  @Override public final void onStop() {

  }

  @Override public final WeekPlan getPlan() {
    return weekPlan;
  }
}
