/*
 * Marker detail view type that adds no calls to BaseActionDetailContract.
 */
package chest.fitness.master.workout.ui.action.contract;

public interface CategoryContract extends BaseActionContract.BaseActionDetailContract {

}
