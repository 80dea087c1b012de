package chest.fitness.master.workout.base;

import android.content.Context;

/**
 * A fragment whose presenter fills the views as soon as it starts: the presenter is started in
 * onPrepare, before initView, which then works on the filled views.
 */
public abstract class BaseMvpFragment extends BaseFragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Started right after attachView, before loadData and initView. The later call in
        // onViewCreated then does nothing.
        startPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after super.onResume.
        onResumeSafely();
    }

    /** Resume work of the page; a page may guard it against failures. */
    protected void onResumeSafely() {
    }
}
