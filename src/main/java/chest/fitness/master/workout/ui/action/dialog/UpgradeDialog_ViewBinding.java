/*
 * Binds UpgradeDialog's title TextView and sends taps on the close image to onClose. The close
 * view is kept only in this class, not in a dialog field, so unbind can remove its listener.
 * unbind runs once and throws if it is called again.
 */
package chest.fitness.master.workout.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class UpgradeDialog_ViewBinding
    implements Unbinder
{

    private UpgradeDialog target;
    private View closeView;

    @UiThread
    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source)
    {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        // This throws with the given description if the layout has no close image.
        View view = Utils.findRequiredView(source, R.id.iv_upgrade_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClose();
            }

        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        UpgradeDialog dialog = target;
        // A null target means unbind has already run, so a repeat call throws before it touches
        // any field.
        if(dialog == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // The title field is set to null and the close listener is removed, so neither the dialog
        // nor the view keeps the other reachable.
        dialog.mTitleTv = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
