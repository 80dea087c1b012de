/*
 * Presenter contract that adds no methods to BaseActionPresenterContract.
 */
package chest.fitness.master.workout.ui.action.contract;

public interface ActionPresenterContract extends BaseActionContract.BaseActionPresenterContract {
}
