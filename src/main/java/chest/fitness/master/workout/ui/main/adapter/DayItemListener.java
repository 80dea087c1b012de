/*
 * Passes a DayViewHolder click on to the adapter's onDayClickListener as it stands at click time,
 * and drops the click when no listener is set.
 */
package chest.fitness.master.workout.ui.main.adapter;

import chest.fitness.master.workout.ui.main.holder.DayViewHolder;

final class DayItemListener implements DayViewHolder.OnDayClickListener {
    private final DayAdapter adapter;
    DayItemListener(DayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDayClick(int position) {
        if (adapter.onDayClickListener != null) {
            adapter.onDayClickListener.onDayClick(position);
        }
    }
}
