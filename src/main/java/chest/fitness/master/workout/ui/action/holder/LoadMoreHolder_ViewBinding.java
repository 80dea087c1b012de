/*
 * Sets LoadMoreHolder.mRelativeLayout from source on construction and clears it in unbind. unbind
 * throws IllegalStateException on any call after the first.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class LoadMoreHolder_ViewBinding implements Unbinder {
    private LoadMoreHolder target;

    @UiThread
    public LoadMoreHolder_ViewBinding(LoadMoreHolder target, View source) {
        this.target = target;

        // Fails if common_loading_bottom_layout is absent from source or is not a RelativeLayout.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_bottom_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadMoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
    }
}
