/*
 * Presenter for the weekly plan screen. On attach it shows the plan read from its
 * WeekPlanPresenter model, and updatePlan passes a start day and a day count straight to that
 * model.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.action.complete.WeekPlanPresenter;
import chest.fitness.master.workout.ui.action.contract.PlanViewContract;

public final class ProgressPresenter extends BasePresenter<PlanViewContract.PlanDetailContract, PlanViewContract.PlanViewBase> implements PlanViewContract.PlanPresenterContract {
	@Override
	public final void onAttach() {
		super.onAttach();
		// There is no null check here, so both view and model must be set once super.onAttach
		// returns.
		getView().showPlan(model.getPlan());
	}

	@Override
	public final void updatePlan(int startDay, int days) {
		model.updatePlan(startDay, days);
	}

	@Override
	public final MvpContract.MvpModel createModel() {
		return new WeekPlanPresenter();
	}
}
