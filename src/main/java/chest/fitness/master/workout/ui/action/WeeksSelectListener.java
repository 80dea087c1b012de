package chest.fitness.master.workout.ui.action;

import chest.fitness.master.workout.ui.action.widget.WeeksPicker;

final class WeeksSelectListener implements WeeksPicker.WeeksPickListener {
	private final MakingTrainingPlansActivity activity;

	WeeksSelectListener(MakingTrainingPlansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPicked(boolean cancel, int value) {
		// A cancel is ignored, so only a chosen day updates startDay. The value is used as an
		// index into weekNames.
		if (!cancel) {
			activity.startDay = value;
			activity.mStartDays.setText(activity.weekNames[value]);
		}
	}
}
