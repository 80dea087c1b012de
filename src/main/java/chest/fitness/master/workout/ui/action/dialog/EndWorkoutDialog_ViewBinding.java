/*
 * Connects an EndWorkoutDialog to its inflated view. The constructor finds the two close buttons
 * in the source view, sends their clicks to the dialog's handlers, and keeps both views so unbind
 * can detach them later. unbind is meant to run once after construction, and a second call throws.
 */
package chest.fitness.master.workout.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class EndWorkoutDialog_ViewBinding
    implements Unbinder
{

    private EndWorkoutDialog target;

    private View closeCancelView;
    private View closeOkView;

    @UiThread
    public EndWorkoutDialog_ViewBinding(final EndWorkoutDialog target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and its message includes the
        // given description, so the layout must contain both buttons.
        view = Utils.findRequiredView(source, R.id.btn_close_cancel, "method 'onClickCloseCancel'");
        closeCancelView = view;
        // Butterknife's debouncing listener ignores quick repeat taps, so a fast double tap runs
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClickCloseCancel();
            }

        });

        view = Utils.findRequiredView(source, R.id.btn_close_ok, "method 'onClickClose'");
        closeOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClickClose();
            }

        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // target works as the bound flag: a null value means unbind has already run.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listeners drops the anonymous classes, and with them their captured
        // reference to the dialog, so the views no longer keep it reachable.
        closeCancelView.setOnClickListener(null);
        closeCancelView = null;
        closeOkView.setOnClickListener(null);
        closeOkView = null;
    }
}
