/*
 * Binds the stage list RecyclerView of a SportHasViewHolder from a source view and releases it
 * again on unbind.
 */
package chest.fitness.master.workout.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class SportHasViewHolder_ViewBinding implements Unbinder {
  private SportHasViewHolder target;

  @UiThread
  public SportHasViewHolder_ViewBinding(SportHasViewHolder target, View source) {
    this.target = target;

    // Writes the package-private field directly, which works because this class shares the
    // holder's package; throws if stage_list is missing or is not a RecyclerView.
    target.mStageList = Utils.findRequiredViewAsType(source, R.id.stage_list, "field 'mStageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportHasViewHolder target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStageList = null;
  }
}
