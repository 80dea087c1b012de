/*
 * Presenter for course selection that settles the weekly goal and the user's experience on attach,
 * before showing courses. loadCourses shows the training summary. If the finished days equal the
 * plan's day count and the plan's vitality flag is not set, it sets vitality on the finished day
 * records, grants experience reduced by days already flagged, and flags the plan. It then adds
 * that experience to the user found by the hashed Android ID, recomputes the level, saves the user
 * and the plan, and reports a level-up. refreshCourses and getCourse read courses from the
 * CourseListPresenter model.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.DayRecord;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.data.repository.DayRecordRepo;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.data.repository.VitalityRecordRepo;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.ui.action.complete.CourseListPresenter;
import chest.fitness.master.workout.ui.action.contract.CourseSelectContract;
import chest.fitness.master.workout.ui.action.exercise.ActionTitleBinder;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.LevelUtils;
import chest.fitness.master.workout.util.Logger;

import java.util.Date;
import java.util.List;

public final class WeekPlanPresenter extends BasePresenter<CourseSelectContract.CourseSelectDetailContract, CourseSelectContract.CourseSelectViewContract> implements CourseSelectContract.CourseSelectPresenterContract {
	@Override
	public final SportsCourse getCourse(int position) {
		List<SportsCourse> courses = model.getAllCourses();
		// Returns null when the model has no courses; otherwise position must be within the list.
		return CommonUtils.isNotEmpty(courses) ? courses.get(position) : null;
	}

	@Override
	public final void onAttach() {
		super.onAttach();
		// loadCourses updates the plan and the user first, then refreshCourses and appendCourses
		// show the model's courses.
		loadCourses();
		refreshCourses();
		getView().appendCourses(model.getAllCourses());
	}

	@Override
	public final void loadCourses() {
		boolean levelUpFlag = false;
		// Returns before any database work when the model or the view is missing.
		if (model == null || getView() == null) return;
		TrainingSummary training = model.getTrainingSummary();
		getView().showTraining(training);
		long now = System.currentTimeMillis();
		String androidIdHash = DeviceUtils.getAndroidIdHash(ChestApplication.getInstance());
		// The plan and the user are both looked up by this hash, and their fields are read without
		// null checks, so both must exist.
		WeekPlan weekPlan = WeekPlanRepo.findPlanByKey(androidIdHash);
		int exp = 0;
		// The weekly reward applies once per plan, because the plan's vitality flag is set below
		// and saved at the end.
		if (ActionTitleBinder.countFinishedDays(training.courseRecords) == weekPlan.getDays() && !weekPlan.isVitality()) {
			List<Long> weekDaysTime = training.weekDaysTime;
			//update week record vitality
			List<DayRecord> dayRecords = DayRecordRepo.loadRange(new Date(weekDaysTime.get(0)), new Date(weekDaysTime.get(weekDaysTime.size() == 0 ? 0 : weekDaysTime.size() - 1)));
			int vitalityDays = 0;
			// vitalityDays counts the records already flagged before this pass. Each finished day
			// is then flagged, and every record in the range is written back.
			for(int i = 0; i < dayRecords.size(); i++) {
				DayRecord dayRecord = dayRecords.get(i);
				if(dayRecord.isVitality())  {
					vitalityDays++;
				}
				if(dayRecord.isFinish()) {
					dayRecord.setVitality(true);
				}
				DayRecordRepo.getDao().update(dayRecord);
			}
			Logger.logDebugPair("TrainPresenter","=====dayRecords========>>>:"+dayRecords);
			int weekPlanDays = weekPlan.getDays();
			// exp starts as the full cost for the plan's day count and is scaled to the share of
			// days not already flagged.
			exp = LevelUtils.getLevelExpCost(weekPlanDays);
			if(vitalityDays != 0) {
				// Rounded up. Example: cost 100, 3 plan days, 1 vitality day gives 200/3, so 67.
				exp = (int) Math.ceil(exp * (weekPlanDays - vitalityDays) / (double) weekPlanDays);
			}

			// Only a positive grant logs a VitalityRecord and adds one finished week; the plan is
			// flagged either way.
			if (exp > 0) {
				String title = ChestApplication.getInstance().getString(R.string.exp_type_complete_week_target);
				VitalityRecordRepo.insert(new VitalityRecord()
									.setDate(new Date(now))
									.setTime(now)
									.setTitle(title)
									.setGrowth(exp));
				weekPlan.setFinishTimes((weekPlan.getFinishTimes() + 1L));
			}
			weekPlan.setVitality(true);
		}

		// When the goal is not met, exp stays 0, but the user's growth and level are still
		// recomputed and saved.
		FitnessUser user = FitnessUserRepo.findByDeviceId(androidIdHash);
		Logger.logWarning("EXP == ", exp + " " + user.getGrowth() + " " + user.getLevel());
		int grow = exp + user.getGrowth();
		int level = LevelUtils.findLevel(user.getLevel(), grow);
		// levelUpFlag is set only when the level found for the new growth exceeds the stored
		// level.
		if (LevelUtils.findLevel(user.getLevel(), grow) > user.getLevel()) {
			levelUpFlag = true;
		}
		user.setGrowth(grow);
		user.setLevel(level);
		Logger.logWarning("EXP NEW == ", grow + " " + level);
		Logger.logDebugPair("TrainPresenter","=====updateWeekPlan========>>>:"+weekPlan);
		FitnessUserRepo.save(user);
		WeekPlanRepo.saveIfPresent(weekPlan);
		// The level-up is shown after both saves, with the new level.
		if(levelUpFlag) {
			getView().showLevelUp(level);
		}
	}

	@Override
	public final void refreshCourses() {
		getView().showCourses(model.getCourses());
	}

	@Override
	public final MvpContract.MvpModel createModel() {
		return new CourseListPresenter();
	}
}
