/*
 * Shared base types for the action screens: view contracts extend MvpModel, detail contracts
 * extend MvpView, and every presenter built on this one must provide stopTimers.
 */
package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.base.MvpContract;

public interface BaseActionContract extends MvpContract {

    interface BaseActionViewContract extends MvpModel {

    }

    interface BaseActionPresenterContract<V extends BaseActionDetailContract> extends MvpPresenter<V> {

        void stopTimers();

    }

    interface BaseActionDetailContract extends MvpView {

    }
}
