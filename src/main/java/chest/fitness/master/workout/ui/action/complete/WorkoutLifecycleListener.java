/*
 * Implements the action view lifecycle with start and stop hooks that do nothing.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.ui.action.contract.ActionViewContract;

public final class WorkoutLifecycleListener implements ActionViewContract {
  @Override public final void onStart() {

  }

  @Override public final void onStop() {

  }
}
