/*
 * Runs the countdown before the next exercise. startCountdown subscribes a
 * PrepareCountdownObserver to a DateUtils countdown and keeps that subscription, which
 * cancelCountdown, stopTimers or a new start disposes.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.action.complete.CoursePresenter;
import chest.fitness.master.workout.ui.action.contract.CourseDetailContract;
import chest.fitness.master.workout.util.DateUtils;

public final class PrepareCountdownPresenter extends ActionBasePresenter implements CourseDetailContract.CourseDetailPresenterContract {
	private io.reactivex.disposables.Disposable countdownDisposable;

	@Override
	public final void startCountdown(int countdownTime) {
		if (getView() != null) {
			// Any running countdown is disposed first, so two never tick at once.
			dispose(countdownDisposable);
			// Adds one because the observer shows each received value minus one.
			countdownDisposable = DateUtils.countdown(countdownTime + 1).subscribe(new PrepareCountdownObserver(this));
		}
	}

	@Override
	public final void cancelCountdown() {
		dispose(countdownDisposable);
	}

	@Override
	public final MvpContract.MvpModel createModel() {
		return new CoursePresenter();
	}

	@Override
	public final void stopTimers() {
		dispose(countdownDisposable);
	}
}
