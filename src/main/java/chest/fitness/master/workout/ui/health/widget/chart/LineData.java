/*
 * Holds the chart's sets in its own growable list copied from the arguments; getDataSetByIndex
 * throws when the index is out of range.
 */
package chest.fitness.master.workout.ui.health.widget.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets a chart draws, in drawing order.
 */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
