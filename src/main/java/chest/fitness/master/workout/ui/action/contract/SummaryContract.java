/*
 * Marker model type that adds nothing to BaseActionViewContract.
 */
package chest.fitness.master.workout.ui.action.contract;

public interface SummaryContract extends BaseActionContract.BaseActionViewContract {


}
