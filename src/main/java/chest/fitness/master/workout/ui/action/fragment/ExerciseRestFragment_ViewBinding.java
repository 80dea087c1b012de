/*
 * Connects an ExerciseRestFragment to its layout. The constructor finds each required view by id,
 * fills the fragment's fields and wires the music, skip and add-time clicks to its handlers;
 * unbind clears those fields and listeners. It keeps its own references to the three clickable
 * views because skip and add-time have no fragment field. unbind may run only once, and a second
 * call throws.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.action.widget.CircleProgressAndTextView;

public class ExerciseRestFragment_ViewBinding implements Unbinder {
  private ExerciseRestFragment target;

  private View musicSwitchView;

  private View skipView;

  private View addTimeView;

  @UiThread
  public ExerciseRestFragment_ViewBinding(final ExerciseRestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type.
    target.mCircleProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_rest_progress, "field 'mCircleProgressTv'", CircleProgressAndTextView.class);
    target.mNextActionTv = Utils.findRequiredViewAsType(source, R.id.tv_next_action_info, "field 'mNextActionTv'", TextView.class);
    target.mActionFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'mActionFiv'", ImageView.class);
    // Found as a plain View because it is both a field and a click target; castView checks the
    // ImageView type for the field.
    view = Utils.findRequiredView(source, R.id.iv_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    musicSwitchView = view;
    // The debounced listener ignores a repeat click before the main thread re-enables clicks, so a
    // double tap toggles music only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMusicSwitch();
      }
    });
    target.mNativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'mNativeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.view_skip, "method 'onSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time, "method 'onAddTime'");
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseRestFragment target = this.target;
    // target is cleared before anything else, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleProgressTv = null;
    target.mNextActionTv = null;
    target.mActionFiv = null;
    target.mMusicSwitchIv = null;
    target.mNativeLayout = null;

    // Removing the listeners drops their captured fragment reference from the views.
    musicSwitchView.setOnClickListener(null);
    musicSwitchView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
  }
}
