/*
 * Converts dp to pixels with the system display density, so no Context is needed; 4 dp at density
 * 2 gives 8 px.
 */
package chest.fitness.master.workout.ui.health.widget.chart;

import android.content.res.Resources;

/**
 * Unit conversion for the chart.
 */
public final class ChartUtils {

    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
