/*
 * Looks up the three views of a DayViewHolder inside its item view and stores them in the holder's
 * public fields, then clears those fields again on unbind.
 */
package chest.fitness.master.workout.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class DayViewHolder_ViewBinding implements Unbinder {
  private DayViewHolder target;

  @UiThread
  public DayViewHolder_ViewBinding(DayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted text names the field in that error.
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.dayLayout = Utils.findRequiredView(source, R.id.day_layout, "field 'dayLayout'");
    target.dayCompleteIv = Utils.findRequiredViewAsType(source, R.id.iv_home_completes, "field 'dayCompleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTv = null;
    target.dayLayout = null;
    target.dayCompleteIv = null;
  }
}
