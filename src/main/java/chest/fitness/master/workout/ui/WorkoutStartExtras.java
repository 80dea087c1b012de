package chest.fitness.master.workout.ui;

import android.content.Intent;

import chest.fitness.master.workout.base.ActivityLauncher;

/**
 * Start arguments of the course details screen: how the course was started from home ("go" from
 * the day list, "back" from the back tip), which WorkoutDetailsActivity reports in its analytics.
 */
public final class WorkoutStartExtras implements ActivityLauncher.IntentExtras {

    private final String clickStartType;

    public WorkoutStartExtras(String clickStartType) {
        this.clickStartType = clickStartType;
    }

    @Override
    public void putInto(Intent intent) {
        // This key must equal the one WorkoutDetailsActivity reads for its analytics.
        intent.putExtra("EXTRA_WORKOUT_DETAILS_START_TYPE", clickStartType);
    }
}
