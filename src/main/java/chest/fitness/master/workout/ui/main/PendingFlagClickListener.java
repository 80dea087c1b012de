/*
 * Passes every click on its view, whichever view it is, to MainActivity.clearPendingFlag.
 */
package chest.fitness.master.workout.ui.main;

import android.view.View;

final class PendingFlagClickListener implements View.OnClickListener {
    private final MainActivity activity;
    PendingFlagClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.clearPendingFlag();
    }
}
