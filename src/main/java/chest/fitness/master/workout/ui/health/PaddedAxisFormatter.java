/*
 * Label formatter for chart point values that left-pads the number's text with spaces;
 * HealthFragment attaches it to its line data set in showDayWeights.
 */
package chest.fitness.master.workout.ui.health;

import chest.fitness.master.workout.ui.health.widget.chart.AxisLabelFormatter;

final class PaddedAxisFormatter implements AxisLabelFormatter {

  private final HealthFragment fragment;

  PaddedAxisFormatter(HealthFragment fragment) {
    this.fragment = fragment;
  }

  // Prefixes the value with three spaces for every two characters of its text.
  @Override public String formatAxisLabel(float value) {
    String originalString = String.valueOf(value);
    StringBuffer sb = new StringBuffer("");
    // The cast to double keeps the division from truncating. "72.5" has 4 characters and gets two
    // groups; "9.0" has 3 characters and rounds up to two groups as well.
    int paddedNum = (int) Math.ceil((double) originalString.length() / 2);
    for (int i = 0; i < paddedNum; i++) {
      sb.append("   ");
    }
    sb.append(originalString);

    return sb.toString();
  }
}
