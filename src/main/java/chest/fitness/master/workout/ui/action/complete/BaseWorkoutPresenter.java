/*
 * Supplies empty start and stop hooks; subclasses may override onStart, but onStop is final.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.ui.action.contract.BaseActionContract;

public class BaseWorkoutPresenter implements BaseActionContract.BaseActionViewContract {
  @Override public void onStart() {

  }

  @Override public final void onStop() {

  }
}
