/*
 * Presenter contract with no methods beyond BaseActionPresenterContract.
 */
package chest.fitness.master.workout.ui.action.contract;

public interface PlanContract extends BaseActionContract.BaseActionPresenterContract {
}
