package chest.fitness.master.workout.ui.action.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.animation.ValueAnimator;

/**
 * 发出动画的当前值
 */
final class ExerciseCompleteFragment$2 implements ObservableOnSubscribe<Float> {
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
  public final void subscribe(ObservableEmitter<Float> emitter) throws Exception {
    // Throws ClassCastException if the animator is not animating a float.
    emitter.onNext(((Float) val$animator.getAnimatedValue()).floatValue());
  }
}
