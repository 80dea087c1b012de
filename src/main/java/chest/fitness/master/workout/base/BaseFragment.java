package chest.fitness.master.workout.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import chest.fitness.master.workout.data.event.EventBus;

/**
 * A fragment with a presenter. Once its view is created it binds the ButterKnife fields, creates
 * the presenter and gives it this view (onPrepare), then runs loadData, initView and initData,
 * starts the presenter (onAttach) and registers on the EventBus. The view's end unbinds and
 * unregisters; onDestroy detaches the presenter.
 */
public abstract class BaseFragment extends Fragment implements MvpContract.MvpView {

    /**
     * Evaluated per instance, so it names the concrete subclass.
     */
    protected final String TAG = getClass().getSimpleName();

    protected MvpContract.MvpPresenter presenter;

    private Unbinder unbinder;

    /**
     * Reset with each new presenter, so each presenter is started once.
     */
    private boolean presenterStarted;

    protected abstract int getLayoutId();

    protected abstract MvpContract.MvpPresenter createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, so every later step sees them.
        unbinder = ButterKnife.bind(this, view);
        onPrepare();
        loadData();
        initView();
        initData();
        // Does nothing when BaseMvpFragment already started the presenter in onPrepare.
        startPresenter();
        // Registered last, once the views and presenter are ready. onDestroyView undoes it, so
        // each registration pairs with one view.
        EventBus.register(this);
    }

    /** Creates the presenter and gives it this view; its model exists from here on. */
    protected void onPrepare() {
        presenter = createPresenter();
        presenterStarted = false;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected void loadData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Starts the presenter, once. */
    protected void startPresenter() {
        // The flag makes repeated calls harmless.
        if (presenter != null && !presenterStarted) {
            presenterStarted = true;
            presenter.onAttach();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter lives until the fragment is destroyed, past onDestroyView.
            presenter.onDetach();
            presenter = null;
        }
        super.onDestroy();
    }
}
