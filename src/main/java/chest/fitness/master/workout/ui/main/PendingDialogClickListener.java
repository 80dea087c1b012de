/*
 * Passes every click on its view, whichever view it is, to MainActivity.clearPendingBeforeDialog.
 */
package chest.fitness.master.workout.ui.main;

import android.view.View;

final class PendingDialogClickListener implements View.OnClickListener {
    private final MainActivity activity;
    PendingDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.clearPendingBeforeDialog();
    }
}
