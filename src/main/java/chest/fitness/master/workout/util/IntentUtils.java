package chest.fitness.master.workout.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import chest.fitness.master.workout.ChestApplication;

/**
 * Opens other apps.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens an app's store page, given its package name (in the store app, else on the web), or
     * opens a full link such as a download URL as it is.
     */
    public static void openAppInStore(String packageOrUrl) {
        Context context = ChestApplication.getInstance();
        // Anything with a scheme separator is taken as a link, not as a package name.
        if (packageOrUrl.contains("://")) {
            Analytics.start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(packageOrUrl)));
            return;
        }
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageOrUrl));
        // NEW_TASK is needed because the application context, not an activity, starts the store.
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Analytics.start(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageOrUrl)));
        }
    }
}
