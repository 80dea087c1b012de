/*
 * Consumer for TrainingCountdownPresenter's action ticker. On every tick it ignores the emitted
 * value, increments the session's actionProgress and asks the view to redraw the action's
 * progress.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.ui.action.contract.CourseListContract;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;

final class StepCounterObserver implements io.reactivex.functions.Consumer {
	private final TrainingCountdownPresenter presenter;
	StepCounterObserver(TrainingCountdownPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		// startActionTicker reads this count to shorten a resumed ticker.
		WorkoutSession.getInstance().actionProgress++;
		((CourseListContract.CourseListDetailContract) presenter.getView()).showActionProgress();
	}
}
