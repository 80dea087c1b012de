package chest.fitness.master.workout.ui.health.widget.chart;

import android.graphics.Color;

/**
 * What the x and y axes share: grid and axis line style, label step and an optional fixed range.
 */
public class AxisBase extends ComponentBase {
    public int gridColor = Color.LTGRAY;
    int axisLineColor = Color.GRAY;
    boolean drawGridLines = true;
    float gridLineWidth = 1f;
    float axisLineWidth = 1f;
    /** Smallest step between two labels; 0 lets the chart choose freely. */
    float granularity;
    /**
     * Counts only while customMinimum is set; otherwise the default 0 is ignored and the data's
     * minimum is used.
     */
    float axisMinimum;
    float axisMaximum;
    boolean customMinimum;
    boolean customMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /**
     * Draws grid and axis lines one dp wide.
     */
    public void applyGridStyle() {
        // Widths are in pixels; on a screen of density 3 this gives 3 px. Before this call they
        // are 1 px.
        gridLineWidth = ChartUtils.convertDpToPixel(1f);
        axisLineWidth = ChartUtils.convertDpToPixel(1f);
    }

    /**
     * Puts labels on whole steps only.
     */
    public void finishStyle() {
        // A granularity of 1 makes y label steps whole multiples of 1 and puts x labels on whole
        // values.
        granularity = 1f;
    }

    /**
     * Nothing here clears customMinimum again; once fixed, min() ignores the data.
     */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customMinimum = true;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        customMaximum = true;
    }

    /** The lower end of the axis: the fixed minimum if set, else the data's. */
    float min(float dataMin) {
        return customMinimum ? axisMinimum : dataMin;
    }

    /** The upper end of the axis: the fixed maximum if set, else the data's. */
    float max(float dataMax) {
        return customMaximum ? axisMaximum : dataMax;
    }
}
