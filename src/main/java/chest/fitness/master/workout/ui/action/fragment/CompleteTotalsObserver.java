/*
 * Scales the finished session's totals by each emitted fraction and writes them into the
 * fragment's time, group and calorie views, so the numbers grow in step with the fraction; every
 * item must be a Float.
 */
package chest.fitness.master.workout.ui.action.fragment;

import io.reactivex.Observer;

import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.util.DateUtils;

/**
 * 按动画进度显示时间、组数和卡路里
 */
final class CompleteTotalsObserver implements Observer {
  final ExerciseCompleteFragment fragment;

  CompleteTotalsObserver(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSubscribe(io.reactivex.disposables.Disposable d) {
  }

  @Override
  public final void onNext(Object t) {
    Float value = (Float) t;
    // The int casts truncate: with courseTime 600 and value 0.5 the time is 300, and with
    // finishedCount 7 the group text shows 3 rather than 3.5.
    int time = (int) (WorkoutSession.getInstance().courseTime * value);
    fragment.mCompleteTimeTv.setText(DateUtils.formatDuration(time));
    fragment.mCompleteGroupTv.setText(String.valueOf((int) (WorkoutSession.getInstance().finishedCount * value)));
    fragment.mCompleteKcalTv.setText(String.valueOf(((int) (WorkoutSession.getInstance().calories * value))));
  }

  @Override
  public final void onError(Throwable e) {
  }

  @Override
  public final void onComplete() {
  }
}
