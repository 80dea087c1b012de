package chest.fitness.master.workout.base;

import android.content.Context;

import chest.fitness.master.workout.data.event.EventBus;

/**
 * Holds the view and the model of one screen. Subclasses get MvpPresenter from their own contract;
 * this class must not implement it, or a raw subclass could not implement a parameterized contract.
 * While attached the presenter is registered on the EventBus, so its @Subscribe methods receive.
 */
public abstract class BasePresenter<V extends MvpContract.MvpView, M extends MvpContract.MvpModel> {

    protected String tag = getClass().getSimpleName();

    /** Public because helpers outside the subclass (for example RecordLoadObserver) read it. */
    public M model;

    private V view;

    public abstract MvpContract.MvpModel createModel();

    /**
     * Keeps the view, then creates and starts the model, so both exist before the view's own set-up
     * and before onAttach.
     */
    @SuppressWarnings("unchecked")
    public void attachView(MvpContract.MvpView view) {
        // The cast is unchecked. Because of erasure, a view of the wrong type fails only where it
        // is used as V.
        this.view = (V) view;
        model = (M) createModel();
        // createModel may return null; then no model is started or stopped.
        if (model != null) {
            model.onStart();
        }
    }

    /** The view is set up; subclasses load and show their data here, after calling super. */
    public void onAttach() {
        EventBus.register(this);
    }

    public void onDetach() {
        // Unregistered first, so no event arrives after the model stops. After detach, getView and
        // getContext return null; model still holds the stopped model.
        EventBus.unregister(this);
        if (model != null) {
            model.onStop();
        }
        view = null;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return view == null ? null : view.getContext();
    }
}
