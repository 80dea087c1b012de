package chest.fitness.master.workout.ui.health.widget.chart;

/**
 * Gives the text drawn above a data point for its y value.
 */
public interface AxisLabelFormatter {

    String formatAxisLabel(float value);
}
