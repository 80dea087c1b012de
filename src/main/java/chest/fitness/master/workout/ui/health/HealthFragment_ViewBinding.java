/*
 * Connects HealthFragment to its inflated layout. The constructor looks up each bound id in
 * source, assigns it to the matching field, and attaches debounced click listeners to iv_add and
 * tv_bim that both call add. unbind reverses this by nulling every field and removing both
 * listeners, and it may run only once per binding.
 */
package chest.fitness.master.workout.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.health.widget.GradientProgress;
import chest.fitness.master.workout.ui.health.widget.chart.LineChart;

public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and uses that null to detect a second call.
   */
  private HealthFragment target;

  /**
   * Holds the tv_bim view found in the constructor so unbind can detach its listener.
   */
  private View view2131755367;

  /**
   * Holds the iv_add view found in the constructor so unbind can detach its listener.
   */
  private View view2131755372;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or has another type. A
    // layout that drops one of these views therefore fails at bind time.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", GradientProgress.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mGender'", ImageView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mHeight'", TextView.class);
    target.mHealthRange = Utils.findRequiredViewAsType(source, R.id.tv_health_range, "field 'mHealthRange'", TextView.class);
    target.mLightest = Utils.findRequiredViewAsType(source, R.id.tv_hightest, "field 'mLightest'", TextView.class);
    target.mheavies = Utils.findRequiredViewAsType(source, R.id.tv_heavies, "field 'mheavies'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_weight, "field 'mCurrentWeight'", TextView.class);
    target.mWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnit'", TextView.class);
    target.mHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mHeightUnit'", TextView.class);
    target.mChartUnit = Utils.findRequiredViewAsType(source, R.id.tv_char_unit, "field 'mChartUnit'", TextView.class);
    target.mChildHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_child, "field 'mChildHeight'", TextView.class);
    target.mChildHeigtUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_child_unit, "field 'mChildHeigtUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    view2131755372 = view;
    // The debounced listener ignores a click that follows too closely on the previous one. Both
    // listeners route to add, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bim, "method 'add'");
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment keeps no views after its layout is gone.
    target.mProgress = null;
    target.mChart = null;
    target.mGender = null;
    target.mWeight = null;
    target.mHeight = null;
    target.mHealthRange = null;
    target.mLightest = null;
    target.mheavies = null;
    target.mCurrentWeight = null;
    target.mWeightUnit = null;
    target.mHeightUnit = null;
    target.mChartUnit = null;
    target.mChildHeight = null;
    target.mChildHeigtUnit = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
