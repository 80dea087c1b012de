/*
 * Binds RecordDateViewHolder's two text views by id from source and clears them in unbind, which
 * may be called only once.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class RecordDateViewHolder_ViewBinding implements Unbinder {
    private RecordDateViewHolder target;

    @UiThread
    public RecordDateViewHolder_ViewBinding(RecordDateViewHolder target, View source) {
        this.target = target;

        // mWeek comes from tv_sun and mDayOfMonth from tv_sun_date; either lookup throws if its id
        // is missing or the view is not a TextView.
        target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'mWeek'", TextView.class);
        target.mDayOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_sun_date, "field 'mDayOfMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mWeek = null;
        target.mDayOfMonth = null;
    }
}
