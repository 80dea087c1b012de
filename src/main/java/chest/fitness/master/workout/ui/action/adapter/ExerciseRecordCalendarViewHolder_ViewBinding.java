/*
 * Assigns the single RecyclerView field of ExerciseRecordCalendarViewHolder from a source view,
 * and clears it on unbind.
 */
package chest.fitness.master.workout.ui.action.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ExerciseRecordCalendarViewHolder_ViewBinding implements Unbinder {
    private ExerciseRecordCalendarViewHolder target;

    @UiThread
    public ExerciseRecordCalendarViewHolder_ViewBinding(ExerciseRecordCalendarViewHolder target, View source) {
        this.target = target;

        // Fails when rl_list is missing from source or is not a RecyclerView.
        target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseRecordCalendarViewHolder target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDateList = null;
    }
}
