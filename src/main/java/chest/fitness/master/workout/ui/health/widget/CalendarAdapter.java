/*
 * Shows each day of one month as a strip of cells with the weekday name and the day number, and
 * circles the selected day. The shared displayedMonth calendar sets the item count. Each bind
 * moves it to the bound day, so its year and month stay fixed while its day field keeps changing.
 * Days after today get a lighter text colour and a disabled weekday label. setSelectedDate turns
 * down future days and redraws every cell.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.base.BaseViewHolder;

import java.util.Calendar;

public final class CalendarAdapter extends BaseRecyclerAdapter {
    /**
     * Other code should read only the year and month from this field, because every bind
     * overwrites its day.
     */
    Calendar displayedMonth = Calendar.getInstance();
    private String[] weekNames;
    private Calendar today = Calendar.getInstance();
    Calendar selectedDate = Calendar.getInstance();

    // Only dates up to today can be selected
    public final void setSelectedDate(Calendar selectedDate) {
        // && binds tighter than ||, so a date passes if it is not after today, or if it falls in
        // today's month on or before today's day; for example, today's date at a later hour
        // passes. A rejected date leaves the old selection in place and nothing is redrawn.
        if (!selectedDate.after(today) || selectedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && selectedDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && selectedDate.get(Calendar.DATE) <= today.get(Calendar.DATE)) {
            this.selectedDate = selectedDate;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // One item per day, from 28 to 31; for example, February of a leap year gives 29.
        return displayedMonth.getActualMaximum(Calendar.DATE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Loaded again for each holder created, so it is already filled before the first bind
        // reads it.
        weekNames = ChestApplication.getInstance().getResources().getStringArray(R.array.week_str);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar, parent, false);
        int width = parent.getMeasuredWidth();
        // Six days fit across the parent
        view.getLayoutParams().width = width / 6;
        return new CalendarViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
        super.onBindViewHolder(calendarViewHolder, position);
        if (position >= 0) {
            // Position 0 is day 1. Setting DATE to a day inside the month leaves the year and
            // month unchanged.
            displayedMonth.set(Calendar.DATE, position + 1);
            int monthDay = displayedMonth.get(Calendar.DATE);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to 6;
            // week_str needs seven entries, with Sunday at index 0.
            int wDay = displayedMonth.get(Calendar.DAY_OF_WEEK) - 1;
            calendarViewHolder.mWeekDay.setText(weekNames[wDay]);
            calendarViewHolder.mMonthDay.setText(String.valueOf(monthDay));
            // This compares full instants. displayedMonth is created just before today, so on
            // today's date it holds an earlier time and the cell counts as not after today.
            calendarViewHolder.mWeekDay.setEnabled(!displayedMonth.after(today));
            // Recycled holders may still have the red circle from an earlier bind, so the
            // background is reset first.
            calendarViewHolder.mMonthDay.setBackgroundColor(Color.WHITE);
            if (!displayedMonth.after(today)) {
                // Only year, month and day are compared, so the time of day in either calendar
                // does not matter.
                if (displayedMonth.get(Calendar.DATE) == selectedDate.get(Calendar.DATE)
                        && displayedMonth.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
                        && displayedMonth.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)) {
                    calendarViewHolder.mMonthDay.setBackgroundResource(R.drawable.shape_circle_red);
                    calendarViewHolder.mMonthDay.setTextColor(Color.WHITE);
                } else {
                    calendarViewHolder.mMonthDay.setTextColor(Color.parseColor("#FF3A3E5D"));
                }
            } else {
                calendarViewHolder.mMonthDay.setTextColor(Color.parseColor("#FFBEC9CE"));
            }
        }
    }

    /**
     * The butterknife binding class above fills these fields from the item view.
     */
    static class CalendarViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_week_day)
        TextView mWeekDay;
        @BindView(R.id.tv_month_day)
        TextView mMonthDay;

        public CalendarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
