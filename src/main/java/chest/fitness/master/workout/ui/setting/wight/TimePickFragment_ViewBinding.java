/*
 * Binds a TimePickFragment to its layout. The two wheel views are assigned to the fragment's
 * fields, and the OK and cancel views both forward clicks to the single onClick, which tells them
 * apart by view id. unbind clears the fields and the listeners, and may run only once.
 */
package chest.fitness.master.workout.ui.setting.wight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class TimePickFragment_ViewBinding implements Unbinder {
  private TimePickFragment target;

  private View okView;

  private View cancelView;

  @UiThread
  public TimePickFragment_ViewBinding(final TimePickFragment target, View source) {
    this.target = target;

    View view;
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'hourPicker'", WheelPicker.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'minutePicker'", WheelPicker.class);
    // These views have no field on the fragment, so only the references kept here allow their
    // listeners to be removed later.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourPicker = null;
    target.minutePicker = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
