package chest.fitness.master.workout.ui;

import android.content.Context;
import android.content.Intent;

import chest.fitness.master.workout.ui.splash.SplashActivity;

/**
 * Intents that open the app from outside it: a notification tap opens the launcher screen with the
 * extras SplashActivity reads.
 */
public final class Navigator {

    private Navigator() {
    }

    /**
     * The launcher intent of a notification: notifyType is reported as the tapped notification's type,
     * and closeRestRemind ends the quit-back reminders.
     */
    public static Intent createLaunchIntent(Context context, boolean closeRestRemind, String notifyType) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-Activity Context, such as a notification or a receiver, start it.
        // CLEAR_TOP drops screens above an existing SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CLOSE_REST_TIMING_REMIND", closeRestRemind);
        intent.putExtra("EXTRA_CLICK_NOTIFY", notifyType);
        return intent;
    }

    /** Brings the app up at the reminder's time when it is in the background. */
    public static void openReminderBanner(Context context) {
        // The type "banner" tells this launch apart from other notification taps.
        context.startActivity(createLaunchIntent(context, false, "banner"));
    }
}
