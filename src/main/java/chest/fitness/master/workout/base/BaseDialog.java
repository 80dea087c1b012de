package chest.fitness.master.workout.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog with its own layout (getLayoutId). The ButterKnife fields are bound in onViewCreated,
 * so they are set when a subclass's onViewCreated continues after super.
 */
public abstract class BaseDialog extends DialogFragment {

    /** The manager showDialog uses; set with setFragmentManager or by showDialog. */
    protected FragmentManager fragmentManager;

    /** Whether back and a tap outside close the dialog; applied when it is shown. */
    protected boolean cancelable = true;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Shows the dialog unless it is already shown or the manager can no longer take it. */
    public void showDialog(FragmentManager fm) {
        // Showing an added fragment throws, and so does its commit after the state is saved; both
        // cases are skipped without notice.
        if (fm == null || isAdded() || fm.isStateSaved()) {
            return;
        }
        fragmentManager = fm;
        // Applied just before show, so changing cancelable after showing has no effect here.
        setCancelable(cancelable);
        // The tag is the class's simple name.
        show(fm, getClass().getSimpleName());
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        // True from the moment the fragment is added, before its Dialog exists.
        return isAdded() || (dialog != null && dialog.isShowing());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        // Unbound before super.onDestroyView, so no bound field keeps a destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
