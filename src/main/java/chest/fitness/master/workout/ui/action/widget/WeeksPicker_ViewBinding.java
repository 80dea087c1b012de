/*
 * Connects a WeeksPicker to its layout: binds the wheel into mPicker and sends taps on the OK and
 * cancel views to onclick, which tells them apart by view id. The two views are held so unbind can
 * remove their listeners; unbind nulls target first, so calling it twice throws.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class WeeksPicker_ViewBinding implements Unbinder {
  private WeeksPicker target;

  private View okView;

  private View cancelView;

  @UiThread
  public WeeksPicker_ViewBinding(final WeeksPicker target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field or method when the id is missing,
    // and the typed lookup also checks that the view is a WheelPicker.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.wheel_pick, "field 'mPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeksPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
