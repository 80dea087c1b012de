package chest.fitness.master.workout.base;

import android.content.Context;

/**
 * A screen with a presenter. The presenter is created and given this view before initData, so
 * its model exists for initData and initViews; it is started (onAttach) after all hooks, when the
 * views are set up, and detached and dropped in onDestroy.
 */
public abstract class BaseMvpActivity extends BaseActivity implements MvpContract.MvpView {

    protected MvpContract.MvpPresenter presenter;

    /** Cleared by the screen before it sends the user to another app. */
    protected boolean isForeground;

    protected abstract MvpContract.MvpPresenter createPresenter();

    @Override
    protected void onPrepare() {
        // Runs from BaseActivity.onCreate before initData, so the presenter and its model exist in
        // initData and initViews.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onReady() {
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    public Context getContext() {
        // An activity is its own Context.
        return this;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detached before super.onDestroy, which unregisters the screen and unbinds its views.
            presenter.onDetach();
            presenter = null;
        }
        super.onDestroy();
    }
}
