package chest.fitness.master.workout.ui.health.widget.chart;

/**
 * Gives the text of an x axis label for an x value.
 */
public interface AxisValueFormatter {

    String formatDateLabel(float value);
}
