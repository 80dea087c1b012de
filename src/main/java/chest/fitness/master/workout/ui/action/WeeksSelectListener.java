package chest.fitness.master.workout.ui.action;

import chest.fitness.master.workout.ui.action.widget.WeeksPicker;

final class WeeksSelectListener implements WeeksPicker.WeeksPickListener {
	private final MakingTrainingPlansActivity activity;

	WeeksSelectListener(MakingTrainingPlansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPicked(boolean initial, int value) {
		MakingTrainingPlansActivity activity = this.activity;
		// Callbacks fired during the picker's initial setup are ignored, so only user choices
		// update startDay. The value is used as an index into weekNames.
		if (!initial) {
			activity.startDay = value;
			activity.mStartDays.setText(activity.weekNames[value]);
		}
	}
}
