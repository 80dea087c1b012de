/*
 * Presenter that only supplies a ResultPresenter as its model. It runs no timers of its own, so
 * stopTimers is empty.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.action.complete.ResultPresenter;
import chest.fitness.master.workout.ui.action.contract.PlanContract;

public final class RestPresenter extends ActionBasePresenter implements PlanContract {

	@Override
	public final MvpContract.MvpModel createModel() {
		return new ResultPresenter();
	}


	@Override
	public final void stopTimers() {

	}
}
