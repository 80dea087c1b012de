/*
 * Wires the dialog's views and clicks by id. The constructor looks up seven views into the
 * dialog's fields and routes four click views to the dialog's single onClick method, and unbind
 * undoes both. A missing or wrongly typed view fails the lookup at bind time rather than later.
 * unbind may be called at most once after construction.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class AddWeightDiaLog_ViewBinding implements Unbinder {
  private AddWeightDiaLog target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View cancelView;

  private View okView;

  private View preMonthView;

  private View nextMonthView;

  @UiThread
  public AddWeightDiaLog_ViewBinding(AddWeightDiaLog target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
    target.mWeightGroup = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mWeightGroup'", RadioGroup.class);
    target.mkg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mkg'", RadioButton.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mWeekView'", RecyclerView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
    target.weightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'weightError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, across all
    // of its listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share one handler, which switches on the view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pre_month, "method 'onClick'");
    preMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_next_month, "method 'onClick'");
    nextMonthView = view;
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
    AddWeightDiaLog target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners below drops the references between the dialog and its
    // views.
    target.mContainer = null;
    target.mWeightGroup = null;
    target.mkg = null;
    target.mWeight = null;
    target.mWeekView = null;
    target.mMonth = null;
    target.weightError = null;

    // Each listener is removed before its view reference is dropped, because the listener calls
    // into the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    preMonthView.setOnClickListener(null);
    preMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
