package chest.fitness.master.workout.ui.action.fragment;

import a.b.j;
import a.b.k;

import android.animation.ValueAnimator;

/**
 * 发出动画的当前值
 */
final class ExerciseCompleteFragment$2 implements k<Float> {
  /**
   * Source that emits the animator's current value once each time it is subscribed to.
   */
  final ExerciseCompleteFragment val$fragment;
  final ValueAnimator val$animator;

  ExerciseCompleteFragment$2(ExerciseCompleteFragment fragment, ValueAnimator animator) {
    val$fragment = fragment;
    val$animator = animator;
  }

  @Override
  public final void a(j<Float> emitter) throws Exception {
    // Throws ClassCastException if the animator is not animating a float.
    emitter.a(((Float) val$animator.getAnimatedValue()).floatValue());
  }
}
