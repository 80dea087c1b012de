/*
 * Connects a WonderfulDialog to its inflated views: it fills the text view field and routes
 * cancel-icon clicks to onViewClicked. unbind reverses this by clearing the field, the listener
 * and its own references, and may run only once.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class WonderfulDialog_ViewBinding implements Unbinder {
    private WonderfulDialog target;

    private View cancelView;

    @UiThread
    public WonderfulDialog_ViewBinding(final WonderfulDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another type, naming the field in the message.
        target.mTvWonderfulContent = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_content, "field 'mTvWonderfulContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_cancel, "method 'onViewClicked'");
        cancelView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WonderfulDialog target = this.target;
        // Clearing target first makes any second unbind fail here instead of touching nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWonderfulContent = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
