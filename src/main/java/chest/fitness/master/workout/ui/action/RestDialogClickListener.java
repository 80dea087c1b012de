/*
 * Handles the two buttons of the rest dialog on the workout details screen. Both end in
 * resetAndFinish. The upper button first stores REST_REMIND as true, and the lower one stores the
 * current time as CLOSE_APP_TIME.
 */
package chest.fitness.master.workout.ui.action;

import android.view.View;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.action.widget.ActionDialog;
import chest.fitness.master.workout.util.PreferenceHelper;

final class RestDialogClickListener implements ActionDialog.ActionListener {
	private final WorkoutDetailsActivity activity;

	RestDialogClickListener(WorkoutDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onButtonClick(View v) {
		// Any other view id falls through the switch and does nothing.
		switch (v.getId()) {
			case R.id.tv_above_btn:
				PreferenceHelper.getInstance().putBoolean("REST_REMIND", true);
				activity.resetAndFinish();
				break;
			case R.id.tv_below_btn:
				PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
				activity.resetAndFinish();
				break;
		}
	}
}
