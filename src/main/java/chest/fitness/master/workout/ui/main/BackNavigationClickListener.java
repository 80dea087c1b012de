package chest.fitness.master.workout.ui.main;

import android.view.View;

/**
 * Routes a toolbar back click to the activity's own back handling.
 */
final class BackNavigationClickListener implements View.OnClickListener {
    private final MainActivity activity;
    BackNavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleBackNavigation();
    }
}
