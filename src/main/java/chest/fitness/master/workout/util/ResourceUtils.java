/*
 * Caches the display density on first use to convert dp to whole pixels, and formats string
 * resources through the application's Resources.
 */
package chest.fitness.master.workout.util;

import android.support.annotation.StringRes;

public final class ResourceUtils {

    private static float density;

    /**
     * Public, and not assigned in this class, so it stays 0 until some caller sets it.
     */
    public static int screenWidthPx;

    public static float getDensity() {
        // Zero means the density has not been read yet. A real density is positive, so the lookup
        // runs once.
        if (density <= 0.0f) {
            density = chest.fitness.master.workout.ChestApplication.getInstance().getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int dpToPx(float dp) {
        // Example: with density 2.75, 10dp is 27.5, which rounds to 28px.
        return Math.round(dp * getDensity());
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return chest.fitness.master.workout.ChestApplication.getInstance().getResources().getString(resId, formatArgs);
    }

}
