package chest.fitness.master.workout.ui.action.fragment;

import io.reactivex.Observable;

import android.animation.ValueAnimator;

final class CompleteAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  private final ExerciseCompleteFragment fragment;

  CompleteAnimationListener(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Counts the shown time, groups and kcal up from 0 with the animator's value, 0 to 1 over its
    // duration. With 50 kcal, at half the animation it shows 25, truncated.
    Observable.create(new AnimatedValueSource(fragment, valueAnimator))
      .subscribe(new CompleteTotalsObserver(fragment));
  }
}
