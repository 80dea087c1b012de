/*
 * Butter Knife binding for TrainRecordingActivity: the constructor looks up seven views in the
 * source view and assigns them to the activity's fields, and unbind clears those fields again.
 */
package chest.fitness.master.workout.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.view.Toolbar;

public class TrainRecordingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which both reads and clears it.
     */
    private TrainRecordingActivity target;

    @UiThread
    public TrainRecordingActivity_ViewBinding(TrainRecordingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.mBlackToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_black, "field 'mBlackToolBar'", Toolbar.class);
        target.mRecoding = Utils.findRequiredViewAsType(source, R.id.tv_recoding, "field 'mRecoding'", RecyclerView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
        target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
        target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
        target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainRecordingActivity target = this.target;
        // A second unbind call fails here, since target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mBlackToolBar = null;
        target.mRecoding = null;
        target.mBannerLayout = null;
        target.mTotalTime = null;
        target.mTotalDays = null;
        target.mTotalKcal = null;
        target.mDateList = null;
    }
}
