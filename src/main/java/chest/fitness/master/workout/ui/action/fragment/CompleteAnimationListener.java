package chest.fitness.master.workout.ui.action.fragment;

import io.reactivex.Observable;

import android.animation.ValueAnimator;

import java.util.concurrent.Callable;

final class CompleteAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  private final ExerciseCompleteFragment fragment;

  CompleteAnimationListener(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Observable.fromCallable(new Callable<Integer>() {
      @Override public Integer call() {
        // Moves the shown kcal linearly from calories to totalCalories over animatorDuration ms.
        // With 10 and 50, at 500 of 1000 ms it shows 30, truncated.
        return fragment.calories + (int) (
          (fragment.totalCalories - fragment.calories)
            * (float) valueAnimator.getCurrentPlayTime() / fragment.animatorDuration);
      }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(value -> fragment.mKcalTv.setText(String.valueOf(value)));
  }
}
