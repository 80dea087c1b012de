package chest.fitness.master.workout.ui.health.widget.chart;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A line through its entries (ordered by x), with its style: colour and width, optional
 * circles at the points, value labels and a fill below the line.
 */
public class LineDataSet {

    public enum Mode {
        /** Straight segments between points. */
        LINEAR,
        /** Curved segments that leave and reach each point horizontally. */
        HORIZONTAL_BEZIER
    }

    /**
     * Colour of the line, the fill and the first circle until each is set.
     */
    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private List<Entry> values;
    private final String label;
    int color = DEFAULT_COLOR;
    /**
     * Widths, radius and text size are kept in pixels, converted from dp once here.
     */
    float lineWidth = ChartUtils.convertDpToPixel(1f);
    Paint.Cap lineCap = Paint.Cap.BUTT;
    boolean drawValues = true;
    AxisLabelFormatter valueFormatter;
    float valueTextSize = ChartUtils.convertDpToPixel(9f);
    public Mode mode = Mode.LINEAR;
    public boolean drawCircles = true;
    public List<Integer> circleColors = new ArrayList<>();
    public float circleRadius = ChartUtils.convertDpToPixel(4f);
    boolean drawCircleHole;
    public boolean drawFilled;
    public int fillColor = DEFAULT_COLOR;
    Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        // A null list from the caller becomes an empty one, so getEntryCount starts at 0.
        this.values = values != null ? values : new ArrayList<Entry>();
        this.label = label;
        // Starts with one circle colour, so circleColor has a colour for every index until
        // setCircleColor replaces it.
        circleColors.add(DEFAULT_COLOR);
    }

    /** The live list of entries: changes to it show at the next notifyDataChanged. */
    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Line width in dp, kept within 0 to 10; 0 draws no line.
     */
    public void setLineWidth(float width) {
        // Clamped in dp before the pixel conversion: 12 is drawn as 10 dp, -1 as 0.
        lineWidth = ChartUtils.convertDpToPixel(Math.max(0f, Math.min(10f, width)));
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueFormatter(AxisLabelFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Gives every circle the one colour. */
    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    /**
     * Rounds the ends and joins of the line.
     */
    public void applyLineStyle() {
        lineCap = Paint.Cap.ROUND;
    }

    /**
     * Punches a white hole of half the radius into each circle.
     */
    public void applyCircleStyle() {
        drawCircleHole = true;
    }

    String valueText(float value) {
        if (valueFormatter != null) {
            return valueFormatter.formatAxisLabel(value);
        }
        // Without a formatter the float's own text: 3.5 gives "3.5" and 3 gives "3.0".
        return String.valueOf(value);
    }

    int circleColor(int index) {
        if (circleColors == null || circleColors.isEmpty()) {
            // With no circle colours, circles take the line colour.
            return color;
        }
        // Colours repeat in turn when there are fewer colours than points: with 2 colours, index 5
        // takes the second.
        return circleColors.get(index % circleColors.size());
    }
}
