/*
 * Binds ExercisePauseFragment's annotated fields and click handlers to views found in the inflated
 * source view. The constructor assigns the four required views, then attaches debouncing click
 * listeners that forward to onClose and onPauseRestore. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once per binding.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.action.widget.ProgressLine;

public class ExercisePauseFragment_ViewBinding implements Unbinder {
  private ExercisePauseFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the fragment fields are
   * cleared.
   */
  private View closeView;

  private View restoreView;

  @UiThread
  public ExercisePauseFragment_ViewBinding(final ExercisePauseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // another type, so a layout change surfaces at bind time.
    target.mPauseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_pause_time, "field 'mPauseTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_title, "field 'mTitleTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_pause_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not trigger two back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_pause_restore, "method 'onPauseRestore'");
    restoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseRestore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisePauseFragment target = this.target;
    // Nulling target first turns a second unbind into this exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseTimeTv = null;
    target.mTitleTv = null;
    target.mProgressLine = null;
    target.mNativeLayout = null;

    // Detaching the listeners drops their references to the fragment, which the anonymous classes
    // captured as the final target.
    closeView.setOnClickListener(null);
    closeView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
  }
}
