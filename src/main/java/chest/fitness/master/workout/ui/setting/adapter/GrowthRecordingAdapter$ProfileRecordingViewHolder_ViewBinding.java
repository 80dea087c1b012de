/*
 * Butter Knife binding for the growth record row. The constructor finds the title, time and
 * vitality TextViews inside the row view and stores them in the holder's fields. unbind clears
 * those fields again.
 */
package chest.fitness.master.workout.ui.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding implements Unbinder {
    private GrowthRecordingAdapter.ProfileRecordingViewHolder target;

    @UiThread
    public GrowthRecordingAdapter$ProfileRecordingViewHolder_ViewBinding(GrowthRecordingAdapter.ProfileRecordingViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted field name appears in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mVitality = Utils.findRequiredViewAsType(source, R.id.tv_vitality, "field 'mVitality'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthRecordingAdapter.ProfileRecordingViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind call always throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTime = null;
        target.mVitality = null;
    }
}
