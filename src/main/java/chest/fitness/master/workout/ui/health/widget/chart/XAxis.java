package chest.fitness.master.workout.ui.health.widget.chart;

/**
 * The horizontal axis; its labels come from the value formatter at whole x steps.
 */
public class XAxis extends AxisBase {

    public enum Position {
        TOP, BOTTOM
    }

    /**
     * Labels sit above the chart unless set otherwise.
     */
    public Position position = Position.TOP;
    /**
     * Without a formatter, label prints the raw x value.
     */
    AxisValueFormatter valueFormatter;
    /** Keeps the first and last labels inside the view instead of cutting them at its edge. */
    boolean avoidClipping;

    /**
     * Drops a fixed range, so the axis spans the data's x values again.
     */
    public void resetAxis() {
        customMinimum = false;
        customMaximum = false;
    }

    /**
     * Sets the label text size to 12 dp.
     */
    public void applyLabelStyle() {
        textSize = ChartUtils.convertDpToPixel(12f);
    }

    /**
     * Labels whole x steps only and keeps the outer labels inside the view.
     */
    public void configure() {
        granularity = 1f;
        avoidClipping = true;
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    String label(float value) {
        if (valueFormatter != null) {
            return valueFormatter.formatDateLabel(value);
        }
        // Whole values print without a decimal part: 3.0 gives "3", 2.5 gives "2.5".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
