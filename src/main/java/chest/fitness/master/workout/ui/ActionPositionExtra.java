package chest.fitness.master.workout.ui;

import android.content.Intent;

import chest.fitness.master.workout.base.ActivityLauncher;

/**
 * Start argument of ActionDetailsActivity: the position of the tapped action in
 * CurrentCourse's action list.
 */
public final class ActionPositionExtra implements ActivityLauncher.IntentExtras {

    public static final String EXTRA_ACTION_POSITION = "EXTRA_ACTION_POSITION";

    private final int position;

    public ActionPositionExtra(int position) {
        this.position = position;
    }

    @Override
    public void putInto(Intent intent) {
        // ActionDetailsActivity reads this with a default of -1. That value makes the screen
        // close, so a missing extra never reaches the list.
        intent.putExtra(EXTRA_ACTION_POSITION, position);
    }
}
