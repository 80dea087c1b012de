/*
 * Handles the two buttons of a dialog on the ready screen; both finish the workout, and each first
 * records a different preference.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.view.View;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.action.widget.ActionDialog;
import chest.fitness.master.workout.util.PreferenceHelper;

final class ReadyDialogListener implements ActionDialog.ActionListener {

  private final ExerciseReadyFragment fragment;

  ReadyDialogListener(ExerciseReadyFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onButtonClick(View view) {
    switch (view.getId()) {
      // The upper button stores REST_REMIND as true before finishing.
      case R.id.tv_above_btn:
        PreferenceHelper.getInstance().putBoolean("REST_REMIND", true);
        fragment.finishWorkout();
        break;
      case R.id.tv_below_btn:
        // Stores the current time in milliseconds since the epoch; clicks on any other view id do
        // nothing.
        PreferenceHelper.getInstance()
          .putLong("CLOSE_APP_TIME", System.currentTimeMillis());
        fragment.finishWorkout();
        break;
      default:
        break;
    }
  }
}
