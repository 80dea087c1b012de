/*
 * Fills SelectPlanActivity's toolbar and recycler fields with views found in a source view, and
 * sets them back to null on unbind. Because the first unbind drops the target reference, a second
 * call throws IllegalStateException.
 */
package chest.fitness.master.workout.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class SelectPlanActivity_ViewBinding implements Unbinder {
  private SelectPlanActivity target;

  @UiThread
  public SelectPlanActivity_ViewBinding(SelectPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.select_plan_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;
  }
}
