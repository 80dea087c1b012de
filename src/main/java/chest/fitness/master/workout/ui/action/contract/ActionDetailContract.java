/*
 * Marker detail view type that adds nothing to BaseActionDetailContract.
 */
package chest.fitness.master.workout.ui.action.contract;

public interface ActionDetailContract extends BaseActionContract.BaseActionDetailContract {

}
