/*
 * Connects an ExerciseReadyFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches click listeners that call the
 * fragment's handlers; unbind undoes both. The binding keeps its own reference to every clickable
 * view so it can detach their listeners later. unbind must run after the constructor and at most
 * once.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.action.widget.ProgressLine;

public class ExerciseReadyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private ExerciseReadyFragment target;

  /**
   * Clickable views are held here only so unbind can detach their listeners.
   */
  private View musicSwitchView;

  private View lastView;

  private View nextView;

  /**
   * pauseView and actionImageView have no matching fragment field, so these are the only
   * references used to detach those two listeners.
   */
  private View pauseView;

  private View actionImageView;

  @UiThread
  public ExerciseReadyFragment_ViewBinding(final ExerciseReadyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view has another type, so a layout change fails at bind time rather than
    // later.
    target.mActionAnimIv = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mActionAnimIv'", ImageView.class);
    target.mActionCountTv = Utils.findRequiredViewAsType(source, R.id.txt_action_count, "field 'mActionCountTv'", TextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", TextView.class);
    target.mActionCountDownTv = Utils.findRequiredViewAsType(source, R.id.txt_ready_countdown, "field 'mActionCountDownTv'", TextView.class);
    target.mWorkoutProgressTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_progress, "field 'mWorkoutProgressTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_workout_total_time, "field 'mTotalTimeTv'", TextView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.progressline, "field 'mProgressLine'", ProgressLine.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_workout, "field 'mProgressBar'", ProgressBar.class);
    // Found as a plain View first because it serves both a field and a click handler; castView
    // then checks the ImageView type for the field.
    view = Utils.findRequiredView(source, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv' and method 'onMusicSwitch'");
    target.mMusicSwitchIv = Utils.castView(view, R.id.iv_ready_music_switch, "field 'mMusicSwitchIv'", ImageView.class);
    musicSwitchView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread runs the re-enable it posts, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.onMusicSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_last, "field 'mLastView' and method 'onClickLastAction'");
    target.mLastView = view;
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLastAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_switch_next, "field 'mNextView' and method 'onClickNextAction'");
    target.mNextView = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextAction();
      }
    });
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // Only a handler is bound here; the description names the method so a missing view reports
    // which handler needed it.
    view = Utils.findRequiredView(source, R.id.layout_pause, "method 'onClickWorkoutPause'");
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWorkoutPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_action, "method 'gotoActionDetails'");
    actionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoActionDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated call finds null and throws instead of touching
    // cleared views.
    ExerciseReadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it stops holding views of a torn-down layout; code using
    // them after unbind sees null.
    target.mActionAnimIv = null;
    target.mActionCountTv = null;
    target.mActionTitleTv = null;
    target.mActionCountDownTv = null;
    target.mWorkoutProgressTv = null;
    target.mTotalTimeTv = null;
    target.mProgressLine = null;
    target.mProgressBar = null;
    target.mMusicSwitchIv = null;
    target.mLastView = null;
    target.mNextView = null;
    target.mBannerLayout = null;

    // Removing each listener also drops its reference to the fragment from views that may outlive
    // it.
    musicSwitchView.setOnClickListener(null);
    musicSwitchView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    actionImageView.setOnClickListener(null);
    actionImageView = null;
  }
}
