/*
 * Turns a tap on a calendar cell into a selection. It builds a date from the displayed month's
 * year and month plus the tapped position, then passes it to the adapter, which ignores future
 * days. It then hides the soft keyboard. The new date carries the current time of day.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.view.View;

import chest.fitness.master.workout.base.BaseRecyclerAdapter;

import java.util.Calendar;

final class DatePickListener implements BaseRecyclerAdapter.ItemClickListener {
    private final AddWeightDiaLog dialog;

    DatePickListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int type, int position, View view) {
        Calendar displayedMonth = dialog.calendarAdapter.displayedMonth;
        Calendar calendar = Calendar.getInstance();
        // Item position is the zero-based day of the displayed month
        calendar.set(displayedMonth.get(Calendar.YEAR), displayedMonth.get(Calendar.MONTH), position + 1);
        dialog.calendarAdapter.setSelectedDate(calendar);
        dialog.inputMethod.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}
