/*
 * Looks up RecordingSummaryViewHolder's three text views by id in source and stores them, then
 * nulls all three in unbind so the holder drops its view references.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class RecordingSummaryViewHolder_ViewBinding implements Unbinder {
    private RecordingSummaryViewHolder target;

    @UiThread
    public RecordingSummaryViewHolder_ViewBinding(RecordingSummaryViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view is not a TextView, naming
        // the field in the error.
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTime'", TextView.class);
        target.mTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDays'", TextView.class);
        target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_k_cal, "field 'mTotalKcal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingSummaryViewHolder target = this.target;
        // unbind can run once; a second call throws because the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalTime = null;
        target.mTotalDays = null;
        target.mTotalKcal = null;
    }
}
