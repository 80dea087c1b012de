/*
 * Summary presenter adding nothing beyond the inherited empty lifecycle hooks.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.ui.action.contract.SummaryContract;

public final class ResultPresenter extends BaseWorkoutPresenter implements SummaryContract {

}
