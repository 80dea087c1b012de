package chest.fitness.master.workout.ui.health.widget.chart;

import android.graphics.Color;

/**
 * A part of the chart (axis, legend, description) that can be switched off and has a text style.
 */
public class ComponentBase {
    public int textColor = Color.GRAY;
    /**
     * In pixels, converted from 10 dp when the component is created.
     */
    float textSize = ChartUtils.convertDpToPixel(10f);
    private boolean enabled = true;

    /**
     * Turns the component off: the chart no longer draws it and leaves no room for it.
     */
    public void disable() {
        // No method here turns the component back on.
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
