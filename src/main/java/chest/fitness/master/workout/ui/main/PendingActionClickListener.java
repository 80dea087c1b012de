/*
 * Passes every click on its view, whichever view it is, to MainActivity.clearPendingBeforeAction.
 */
package chest.fitness.master.workout.ui.main;

import android.view.View;

final class PendingActionClickListener implements View.OnClickListener {
    private final MainActivity activity;
    PendingActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.clearPendingBeforeAction();
    }
}
