/*
 * On each subscription, reads the animator's current animated value, casts it to Float and emits
 * it once through the emitter without completing, so the animator must animate float values or the
 * cast fails.
 */
package chest.fitness.master.workout.ui.action.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.animation.ValueAnimator;

/**
 * 发出动画的当前值
 */
final class AnimatedValueSource implements ObservableOnSubscribe<Float> {
  final ExerciseCompleteFragment fragment;
  final ValueAnimator animator;

  AnimatedValueSource(ExerciseCompleteFragment fragment, ValueAnimator animator) {
    this.fragment = fragment;
    this.animator = animator;
  }

  @Override
  public final void subscribe(ObservableEmitter<Float> emitter) throws Exception {
    emitter.onNext(((Float) animator.getAnimatedValue()).floatValue());
  }
}
