/*
 * Drives the ready screen's progress bar from an animator whose values are in milliseconds.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.animation.ValueAnimator;

final class ReadyProgressListener implements ValueAnimator.AnimatorUpdateListener {

  private final ExerciseReadyFragment fragment;

  ReadyProgressListener(ExerciseReadyFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    int value = (Integer) animation.getAnimatedValue();
    // The max is the action's time times 1000, so with a 30-unit action it is 30000 and a value of
    // 15000 shows half; it is reset on every frame.
    fragment.mProgressBar.setMax(fragment.action.getTime() * 1000);
    fragment.mProgressBar.setProgress(value);
  }
}
