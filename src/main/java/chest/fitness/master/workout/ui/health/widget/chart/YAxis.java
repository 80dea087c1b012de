package chest.fitness.master.workout.ui.health.widget.chart;

/**
 * A vertical value axis; the chart has one on the left and one on the right.
 */
public class YAxis extends AxisBase {
    /** How many labels the axis shows from its minimum to its maximum. */
    static final int LABEL_COUNT = 6;
}
