package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.IntHolder;
import chest.fitness.master.workout.ui.action.contract.CourseDetailContract;

/**
 * Handles each countdown value from PrepareCountdownPresenter.
 */
final class PrepareCountdownObserver implements io.reactivex.functions.Consumer {
	private final PrepareCountdownPresenter presenter;
	PrepareCountdownObserver(PrepareCountdownPresenter presenter) {
		this.presenter = presenter;
	}

	// shows the remaining seconds and posts an event once the countdown is over
	@Override
	public final void accept(Object value) {
		PrepareCountdownPresenter countdownPresenter = this.presenter;
		Integer countdown = (Integer) value;
		// The count shown is one less than the value received, matching the extra step in
		// startCountdown.
		if (countdown > 0) {
			((CourseDetailContract.CourseDetailViewContract) countdownPresenter.getView()).showCount(countdown - 1);
		}

		// Shown values 3, 2 and 1 also appear as the title; shown 0 posts event 4.
		if (countdown - 1 <= 3 && countdown - 1 > 0) {
			((CourseDetailContract.CourseDetailViewContract) countdownPresenter.getView()).speak(String.valueOf(countdown - 1));
		} else if (countdown - 1 == 0) {
			EventBus.post(new IntHolder(4));
		} else if (countdown == 0) {
			((CourseDetailContract.CourseDetailViewContract) countdownPresenter.getView()).finishRest();
		}

	}
}
