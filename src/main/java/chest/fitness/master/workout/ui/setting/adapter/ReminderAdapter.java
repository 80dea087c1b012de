/*
 * Adapter for the reminder list. Each row shows a zero-padded time, a course name and an on/off
 * switch. setReminders swaps in a new list and redraws every row. Flipping a switch writes the new
 * state into that row's ReminderClass object and then calls the optional changeListener, so the
 * owner can react.
 */
package chest.fitness.master.workout.ui.setting.adapter;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.model.ReminderClass;

import java.util.ArrayList;
import java.util.List;

public final class ReminderAdapter extends BaseRecyclerAdapter {
    /**
     * The list starts empty, so the adapter shows no rows until setReminders is called. A null
     * list passed to setReminders makes getItemCount throw.
     */
    private List<ReminderClass> reminders = new ArrayList<>();
    public ReminderAdapter.OnChangeListener changeListener;

    public final void setReminders(List<ReminderClass> reminders) {
        // The list is stored by reference, so switch changes edit the caller's own ReminderClass
        // objects.
        this.reminders = reminders;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return reminders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ReminderViewHolder holder = (ReminderViewHolder) viewHolder;
        final ReminderClass rc = reminders.get(position);
        // Single-digit parts get a leading zero; for example, hour 7 and minute 5 show as "07:05",
        // while 12 and 30 stay "12:30".
        String hourString = String.valueOf(rc.getHour());
        String minuteString = String.valueOf(rc.getMinute());
        if (hourString.length() == 1) {
            hourString = "0" + hourString;
        }
        if (minuteString.length() == 1) {
            minuteString = "0" + minuteString;
        }
        holder.mTvRemindTime.setText(hourString + ":" + minuteString);
        // A recycled row's old listener is removed before the switch is set, so it cannot write
        // this state into the previous reminder.
        holder.mReminderSwitch.setOnCheckedChangeListener(null);
        holder.mReminderSwitch.setChecked(rc.getIsChecked());
        // The course name is looked up again from the course id on every bind.
        holder.mReminderName.setText(ReminderClassRepo.getCourseName(rc.getCourseId()));
        // The new listener captures this bind's rc, so each toggle updates the reminder currently
        // shown in the row.
        holder.mReminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rc.setIsChecked(isChecked);
                if (changeListener != null) changeListener.onChanged();
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent so its layout params fit the RecyclerView. It is
        // not attached here, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.litm_reminder_itme, viewGroup, false);
        return new ReminderViewHolder(view);
    }

    static class ReminderViewHolder extends BaseViewHolder<ReminderClass> {
        @BindView(R.id.tv_remind_time)
        TextView mTvRemindTime;
        @BindView(R.id.reminder_name)
        TextView mReminderName;
        @BindView(R.id.reminder_switch)
        SwitchCompat mReminderSwitch;
        @BindView(R.id.ll_reminder)
        LinearLayout mLlReminder;

        public ReminderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Implemented by the owner of this adapter and called after every switch toggle.
     */
    public interface OnChangeListener {
        void onChanged();
    }
}
