/*
 * Marker model type that adds nothing to BaseActionViewContract.
 */
package chest.fitness.master.workout.ui.action.contract;

public interface ActionViewContract extends BaseActionContract.BaseActionViewContract {

}
