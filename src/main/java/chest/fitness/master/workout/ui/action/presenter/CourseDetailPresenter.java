/*
 * Presenter whose model is a WorkoutLifecycleListener. It starts no timers, so stopTimers has
 * nothing to dispose and is empty.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.action.complete.WorkoutLifecycleListener;
import chest.fitness.master.workout.ui.action.contract.ActionPresenterContract;

public final class CourseDetailPresenter extends ActionBasePresenter implements ActionPresenterContract {
  @Override
  public final MvpContract.MvpModel createModel() {
    return new WorkoutLifecycleListener();
  }

  @Override
  public final void stopTimers() {
  }
}
