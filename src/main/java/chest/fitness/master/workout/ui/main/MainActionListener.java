/*
 * Handles the buttons of the dialog that MainActivity shows through ActionDialog. The close icon
 * only clears the activity's workoutDialogShown flag, while each text button stores a preference
 * and then finishes the activity.
 */
package chest.fitness.master.workout.ui.main;

import android.view.View;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.action.widget.ActionDialog;
import chest.fitness.master.workout.util.PreferenceHelper;

final class MainActionListener implements ActionDialog.ActionListener {
    private final MainActivity activity;
    MainActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                activity.workoutDialogShown = false;
                break;
            case R.id.tv_above_btn:
                PreferenceHelper.getInstance().putBoolean("REST_REMIND", true);
                activity.finish();
                break;
            case R.id.tv_below_btn:
                // Stores the moment of closing as milliseconds since the epoch.
                PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", System.currentTimeMillis());
                activity.finish();
                break;
            default:
                break;
        }
    }
}
