/*
 * Sets the holder's mGuideImg to the item_guide_bg_img ImageView found in the item view, and
 * unbind drops that reference along with the target. Each binding serves one target from
 * construction until its first unbind.
 */
package chest.fitness.master.workout.ui.splash.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class GuideOneAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private GuideOneAdapter.ItemViewHolder target;

    @UiThread
    public GuideOneAdapter$ItemViewHolder_ViewBinding(GuideOneAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.mGuideImg = Utils.findRequiredViewAsType(source, R.id.item_guide_bg_img, "field 'mGuideImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideOneAdapter.ItemViewHolder target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call nulls the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuideImg = null;
    }
}
