/*
 * Butter Knife binding for the reminder row. The constructor finds the time TextView, the name
 * TextView, the SwitchCompat and the LinearLayout in the row view and stores them in the holder's
 * fields. unbind sets all four to null.
 */
package chest.fitness.master.workout.ui.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ReminderAdapter$ReminderViewHolder_ViewBinding implements Unbinder {
    private ReminderAdapter.ReminderViewHolder target;

    @UiThread
    public ReminderAdapter$ReminderViewHolder_ViewBinding(ReminderAdapter.ReminderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, and names the
        // holder field in the message.
        target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
        target.mReminderName = Utils.findRequiredViewAsType(source, R.id.reminder_name, "field 'mReminderName'", TextView.class);
        target.mReminderSwitch = Utils.findRequiredViewAsType(source, R.id.reminder_switch, "field 'mReminderSwitch'", SwitchCompat.class);
        target.mLlReminder = Utils.findRequiredViewAsType(source, R.id.ll_reminder, "field 'mLlReminder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReminderAdapter.ReminderViewHolder target = this.target;
        // target is cleared first, so calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRemindTime = null;
        target.mReminderName = null;
        target.mReminderSwitch = null;
        target.mLlReminder = null;
    }
}
