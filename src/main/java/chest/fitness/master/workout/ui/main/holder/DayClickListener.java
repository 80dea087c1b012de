/*
 * Forwards a tap on one day item to the click listener held by its DayViewHolder, passing the day
 * position fixed when this object was built.
 */
package chest.fitness.master.workout.ui.main.holder;

import android.view.View;

public final class DayClickListener implements View.OnClickListener {
  private final DayViewHolder holder;
  private final int position;

  public DayClickListener(DayViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The listener is read at click time rather than at construction, so one set or replaced on
    // the holder later still gets the call; with none set the tap is ignored.
    if (holder.listener != null) {
      holder.listener.onDayClick(position);
    }
  }
}
