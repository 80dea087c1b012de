/*
 * Fills UpdateDialog's three view fields from the inflated layout and connects its close image and
 * update button to onClose and onUpdate. The close image is both a field and a click target, so a
 * single lookup serves both. unbind sets the dialog's fields to null and detaches both listeners.
 * It may run once only.
 */
package chest.fitness.master.workout.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class UpdateDialog_ViewBinding
    implements Unbinder
{

    private UpdateDialog target;
    private View closeView;
    private View updateButtonView;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source)
    {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mContentTv'", TextView.class);
        // The description names both the field and the method, so if the view is missing, the
        // error shows which binding needed it.
        View view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mCloseImg' and method 'onClose'");
        // castView checks that the view is an ImageView and throws with the field description if
        // it is not. The mismatch therefore fails here rather than at some later use.
        target.mCloseImg = Utils.castView(view, R.id.iv_dialog_close, "field 'mCloseImg'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClose();
            }

        });

        view = Utils.findRequiredView(source, R.id.tv_dialog_btn, "method 'onUpdate'");
        updateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onUpdate(p_view);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // target is copied into a local before it is cleared, so the dialog's fields can still be
        // set to null afterwards.
        UpdateDialog dialog = target;
        if(dialog == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Setting the dialog's view fields to null stops it holding views from a layout that has
        // been torn down.
        dialog.mTitleTv = null;
        dialog.mContentTv = null;
        dialog.mCloseImg = null;
        closeView.setOnClickListener(null);
        closeView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
