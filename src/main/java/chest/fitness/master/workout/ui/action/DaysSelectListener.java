package chest.fitness.master.workout.ui.action;

import chest.fitness.master.workout.ui.action.widget.DaysPicker;

final class DaysSelectListener implements DaysPicker.DaysPickListener {
	private final MakingTrainingPlansActivity activity;

	DaysSelectListener(MakingTrainingPlansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPicked(boolean cancel, int value) {
		// Only a pick that is not a cancel changes days. The label is formatted with dayFormat and
		// the picked count.
		if (!cancel) {
			activity.days = value;
			activity.mTrainingDays.setText(String.format(activity.dayFormat, value));
		}
	}
}
