package chest.fitness.master.workout.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen, with the extras the caller hands in.
 */
public final class ActivityLauncher {

    /** Puts one screen's start arguments into its Intent. */
    public interface IntentExtras {
        void putInto(Intent intent);
    }

    private ActivityLauncher() {
    }

    /** extras may be null; from a context that is not an Activity the screen opens in a new task. */
    public static void launch(Context context, Class<? extends Activity> target, IntentExtras extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            extras.putInto(intent);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity throws without this
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
