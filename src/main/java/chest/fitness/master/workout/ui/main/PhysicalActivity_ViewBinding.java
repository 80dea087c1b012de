/*
 * Fills PhysicalActivity's content frame and toolbar fields with views found in a source view, and
 * sets them back to null on unbind. Because the first unbind drops the target reference, a second
 * call throws IllegalStateException.
 */
package chest.fitness.master.workout.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class PhysicalActivity_ViewBinding implements Unbinder {
  private PhysicalActivity target;

  @UiThread
  public PhysicalActivity_ViewBinding(PhysicalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mPhysicalContent = Utils.findRequiredViewAsType(source, R.id.fl_physical_content, "field 'mPhysicalContent'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhysicalContent = null;
    target.mToolbar = null;
  }
}
