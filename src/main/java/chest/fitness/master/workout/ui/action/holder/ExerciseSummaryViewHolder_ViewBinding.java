/*
 * Looks up the three text views of ExerciseSummaryViewHolder by id in source and stores them in
 * its fields. unbind then nulls all three so the holder no longer references them.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ExerciseSummaryViewHolder_ViewBinding implements Unbinder {
    private ExerciseSummaryViewHolder target;

    @UiThread
    public ExerciseSummaryViewHolder_ViewBinding(ExerciseSummaryViewHolder target, View source) {
        this.target = target;

        // Each call throws if its id is missing from source or the view is not a TextView; the
        // quoted string names the field in that error.
        target.mContinuedDays = Utils.findRequiredViewAsType(source, R.id.tv_continued, "field 'mContinuedDays'", TextView.class);
        target.mTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'mTodayTime'", TextView.class);
        target.mTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'mTotalKcal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseSummaryViewHolder target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContinuedDays = null;
        target.mTodayTime = null;
        target.mTotalKcal = null;
    }
}
