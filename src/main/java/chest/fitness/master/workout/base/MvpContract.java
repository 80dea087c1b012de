package chest.fitness.master.workout.base;

import android.content.Context;

/**
 * The three roles every screen contract extends. A presenter is created by its view
 * (BaseMvpActivity, BaseFragment), given the view with attachView, which also creates and starts
 * its model, started with onAttach once the view is set up, and stopped with onDetach.
 */
public interface MvpContract {

    interface MvpView {
        /**
         * BasePresenter.getContext forwards to this.
         */
        Context getContext();
    }

    interface MvpModel {
        /** Called once, right after the presenter has created the model. */
        void onStart();

        /** Called when the presenter is detached; releases what onStart or later calls acquired. */
        void onStop();
    }

    /**
     * The view type is checked only by the contracts; the methods take the plain MvpView so that a
     * raw BasePresenter subclass can implement a parameterized contract.
     */
    interface MvpPresenter<V extends MvpView> {
        /**
         * Called by the view right after it creates the presenter; BasePresenter creates and
         * starts the model here.
         */
        void attachView(MvpView view);

        void onAttach();

        /**
         * Called from the view's onDestroy.
         */
        void onDetach();
    }
}
