/*
 * Abstract base for the action presenters that adds a static helper to dispose an RxJava
 * Disposable only when it is non-null and not yet disposed, so subclasses can call it repeatedly
 * on their timers.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.ui.action.contract.BaseActionContract;

public abstract class ActionBasePresenter<V extends BaseActionContract.BaseActionDetailContract, M extends BaseActionContract.BaseActionViewContract> extends BasePresenter<V, M> {
    // disposes the subscription unless it is already disposed
    protected static void dispose(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
