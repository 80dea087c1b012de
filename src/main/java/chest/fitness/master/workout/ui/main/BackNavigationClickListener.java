package chest.fitness.master.workout.ui.main;

import android.view.View;

/**
 * Starts the current day's course from the back tip's button.
 */
final class BackNavigationClickListener implements View.OnClickListener {
    private final MainActivity activity;
    BackNavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startCourseFromBack();
    }
}
