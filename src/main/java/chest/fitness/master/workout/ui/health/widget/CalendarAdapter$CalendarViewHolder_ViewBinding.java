/*
 * Puts the two text views of a calendar day cell into the holder's fields, and clears them again
 * on unbind. The constructor looks up both views by id in the item view and fails if either one is
 * missing or is not a TextView. Unbind works once: it drops the target, so a second call throws.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
    private CalendarAdapter.CalendarViewHolder target;

    @UiThread
    public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target, View source) {
        this.target = target;

        target.mMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mMonthDay'", TextView.class);
        target.mWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mWeekDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarAdapter.CalendarViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMonthDay = null;
        target.mWeekDay = null;
    }
}
