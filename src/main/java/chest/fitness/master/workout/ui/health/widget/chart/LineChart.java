/*
 * setData and notifyDataChanged scan every entry for the bounds, reapply the zoom limits and
 * recompute the drawing area before redrawing, since the y label widths that set the left and
 * right margins depend on the new bounds. px and py map data values into that area through the
 * window start, the visible x range and the left axis range. onDraw draws the grids, then the
 * lines and fills clipped to the area, then the points, axes and legend on top. A drag moves only
 * the window start. One textPaint serves both measuring and drawing, so each user sets its text
 * size first.
 */
package chest.fitness.master.workout.ui.health.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart view: draws the sets of its LineData against an x axis with labels from the axis
 * formatter and y axes on the left and right. It shows a window of the x range, never wider than
 * the visible range maximum, that zoom narrows and dragging moves. All sets are scaled by the left
 * axis range; the right axis, legend and description are drawn only while enabled.
 */
public class LineChart extends View {
    /**
     * Alpha out of 255 for plain colour fills, about a third opaque; fill drawables are drawn
     * without it.
     */
    private static final int FILL_ALPHA = 85;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    /**
     * While null, onDraw draws nothing and touches are not consumed.
     */
    private LineData data;

    private float extraBottomOffset;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    /**
     * The default puts no limit on the width: xRange / Float.MAX_VALUE is far below 1, so the zoom
     * floor stays 1.
     */
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    /** Bounds of all entries, updated by notifyDataChanged. */
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    /** Full x range divided by the visible x range; 1 shows everything. */
    private float zoomX = 1f;
    /** The x value at the left edge of the drawing area. */
    private float lowestVisibleX;
    /**
     * Pointer x of the previous down or move event, so each move shifts the window only by the new
     * distance.
     */
    private float lastTouchX;

    /**
     * Drawing area in view pixels, set by calculateOffsets; px and py map into it, and onDraw
     * skips drawing while it has no width or height.
     */
    private final RectF content = new RectF();
    /**
     * A 4 dp gap used as padding between the edges, lines and labels.
     */
    private final float offset = ChartUtils.convertDpToPixel(4f);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    /**
     * Reused for every set; fillPath takes a copy of it when a fill is needed.
     */
    private final Path path = new Path();
    private final Path fillPath = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** Extra room below the x labels, in dp. */
    public void setExtraBottomOffset(float dp) {
        // Kept in pixels; it takes effect only when calculateOffsets next runs.
        extraBottomOffset = ChartUtils.convertDpToPixel(dp);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataChanged();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Reads the entry bounds again after the data or its lists changed, and redraws.
     */
    public void notifyDataChanged() {
        // The bounds start inverted so that the first entry sets all four.
        xMin = Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        // No entries at all (null data, no sets or only empty sets) leaves the bounds inverted;
        // zeroing them makes xRange fall back to 1 and yTop to yBottom + 1.
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
            yMin = 0;
            yMax = 0;
        }
        // The x range may have changed, so the zoom floor and the window position are applied
        // again.
        setZoomX(zoomX);
        // The y label widths depend on the new bounds, so the margins are measured again.
        calculateOffsets();
        invalidate();
    }

    /**
     * Shows at most this x range at once; wider data is reached by dragging.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        // With an x range of 30 and a maximum of 7, the zoom rises to at least 30 / 7, so 7 x
        // units show at once; a larger maximum never lowers a zoom that is already higher.
        setZoomX(zoomX);
        invalidate();
    }

    /**
     * Scales the x range by scaleX around the pixel (x, y), which keeps its place; the y range
     * stays the left axis range.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Where the pivot pixel lies across the area, from 0 at the left edge to 1 at the right; 0
        // while the area has no width.
        float fraction = content.width() > 0 ? (x - content.left) / content.width() : 0f;
        // The x value under the pivot pixel before zooming.
        float pivot = lowestVisibleX + fraction * visibleXRange();
        // The zoom never drops below its floor, so a scale under 1 cannot show more than the full
        // range or the visible maximum.
        setZoomX(zoomX * scaleX);
        // Places the window so the pivot value keeps its fraction: window 0 to 10, pivot fraction
        // 0.5 gives value 5; after scale 2 the visible range is 5 and the window starts at 2.5,
        // with 5 still in the middle.
        lowestVisibleX = pivot - fraction * visibleXRange();
        clampWindow();
        invalidate();
    }

    /**
     * Sets the drawing area inside the view: room for the axis labels, the legend and the extra
     * bottom offset.
     */
    public void calculateOffsets() {
        // Each side starts with one gap of padding before room for labels is added.
        float left = offset;
        float right = offset;
        float top = offset;
        float bottom = offset + extraBottomOffset;
        if (axisLeft.isEnabled()) {
            // Needs yLabelValues, so the bounds must already be current when this runs.
            left += widestLabel(axisLeft) + offset;
            // Y labels are centred on their values, so the top margin must hold at least half a
            // label for the highest one.
            top = Math.max(top, textHeight(axisLeft.textSize) / 2f);
        }
        if (axisRight.isEnabled()) {
            right += widestLabel(axisRight) + offset;
            top = Math.max(top, textHeight(axisRight.textSize) / 2f);
        }
        if (xAxis.isEnabled()) {
            float height = textHeight(xAxis.textSize) + offset;
            // The x labels take one row of text plus a gap on whichever side the axis is placed.
            if (xAxis.position == XAxis.Position.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        if (legend.isEnabled()) {
            // The legend takes a row at the top, which drawLegend fills starting at one gap from
            // the view's top.
            top += textHeight(legend.textSize) + offset;
        }
        // The max calls keep right at or beyond left and bottom at or below top, so a view too
        // small gives an empty area instead of a negative one.
        content.set(left, top, Math.max(left, getWidth() - right), Math.max(top, getHeight() - bottom));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The margins are measured against the view size, so a new size needs new offsets.
        calculateOffsets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // Computed once so the vertical grid lines and the x labels fall on the same values.
        List<Float> xLabels = xLabelPositions();
        if (xAxis.isEnabled() && xAxis.drawGridLines) {
            setLineStyle(xAxis.gridColor, xAxis.gridLineWidth);
            for (float x : xLabels) {
                canvas.drawLine(px(x), content.top, px(x), content.bottom, gridPaint);
            }
        }
        drawYGrid(canvas, axisLeft);
        drawYGrid(canvas, axisRight);

        // Lines and fills are clipped to the area so the parts outside a dragged or zoomed window
        // do not cover the margins or labels.
        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            drawLine(canvas, set);
        }
        canvas.restore();
        // Points are drawn after the restore, so circles and value text near the edges may reach
        // into the margins; drawPoints itself skips points whose x lies outside the area.
        for (LineDataSet set : data.getDataSets()) {
            drawPoints(canvas, set);
        }

        if (xAxis.isEnabled()) {
            drawXAxis(canvas, xLabels);
        }
        // Axes and labels are drawn last, over the data.
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent while touch is off or there is no data.
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // Only while zoomed, when there is something to drag, the parent is asked not to
                // take over the rest of the gesture.
                if (dragEnabled && zoomX > 1f && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && content.width() > 0) {
                    // Pixels become x units at one visible range per content width: at 300 px wide
                    // with 7 visible, a 150 px drag to the right moves the window start down by
                    // 3.5.
                    lowestVisibleX -= (event.getX() - lastTouchX) / content.width() * visibleXRange();
                    lastTouchX = event.getX();
                    clampWindow();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                break;
        }
        // Consuming the down event is what makes the view receive the rest of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        // An empty set has no first point to start the path from.
        if (entries.isEmpty()) {
            return;
        }
        Entry first = entries.get(0);
        Entry prev = first;
        path.reset();
        path.moveTo(px(first.getX()), py(first.getY()));
        for (int i = 1; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                // Both control points sit at the horizontal midpoint, each at the height of its
                // own end, so the curve leaves and reaches each point horizontally; between pixels
                // 100 and 200 both control points have x 150.
                float midX = (px(prev.getX()) + px(e.getX())) / 2f;
                path.cubicTo(midX, py(prev.getY()), midX, py(e.getY()), px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
            prev = e;
        }
        if (set.drawFilled) {
            // The fill follows the line and closes along the bottom of the area from the last x
            // back to the first, so it reaches the area's bottom rather than y = 0.
            fillPath.set(path);
            fillPath.lineTo(px(prev.getX()), content.bottom);
            fillPath.lineTo(px(first.getX()), content.bottom);
            fillPath.close();
            // The drawable is stretched over the whole area and then clipped to the fill shape, so
            // a gradient spans the area rather than the line's own bounds.
            if (set.fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fillPath);
                set.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                set.fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setColor(set.fillColor);
                // Set after the colour, so it replaces that colour's own alpha.
                fillPaint.setAlpha(FILL_ALPHA);
                canvas.drawPath(fillPath, fillPaint);
            }
        }
        // A width of 0 leaves out the stroke, while the fill above is still drawn.
        if (set.lineWidth > 0) {
            linePaint.setColor(set.color);
            linePaint.setStrokeWidth(set.lineWidth);
            linePaint.setStrokeCap(set.lineCap);
            linePaint.setStrokeJoin(set.lineCap == Paint.Cap.ROUND ? Paint.Join.ROUND : Paint.Join.MITER);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawPoints(Canvas canvas, LineDataSet set) {
        if (!set.drawCircles && !set.drawValues) {
            return;
        }
        List<Entry> entries = set.getValues();
        float radius = set.circleRadius;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(set.valueTextSize);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = px(e.getX());
            // One pixel of slack keeps points that lie exactly on an edge.
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            float y = py(e.getY());
            if (set.drawCircles) {
                // The circle colours repeat by entry index, so one colour gives every circle that
                // colour.
                fillPaint.setColor(set.circleColor(i));
                canvas.drawCircle(x, y, radius, fillPaint);
                if (set.drawCircleHole) {
                    fillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, fillPaint);
                }
            }
            if (set.drawValues) {
                textPaint.setColor(set.color);
                // The value text sits one gap above the top of its circle, or one gap above the
                // point when circles are off.
                float above = (set.drawCircles ? radius : 0f) + offset;
                canvas.drawText(set.valueText(e.getY()), x, y - above, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, List<Float> xLabels) {
        boolean bottom = xAxis.position == XAxis.Position.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        setLineStyle(xAxis.axisLineColor, xAxis.axisLineWidth);
        canvas.drawLine(content.left, lineY, content.right, lineY, gridPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(xAxis.textSize);
        textPaint.setColor(xAxis.textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so below the axis the label's top lands one gap under the line;
        // above it the descent keeps the label's bottom one gap over the line.
        float baseline = bottom ? content.bottom + offset - fm.ascent : content.top - offset - fm.descent;
        for (float x : xLabels) {
            String text = xAxis.label(x);
            float center = px(x);
            if (xAxis.avoidClipping) {
                float half = textPaint.measureText(text) / 2f;
                // Keeps the whole label inside the view's width, not the area's, so labels at
                // either end may shift inward off their values.
                center = Math.max(half, Math.min(getWidth() - half, center));
            }
            canvas.drawText(text, center, baseline, textPaint);
        }
    }

    private void drawYGrid(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.drawGridLines) {
            return;
        }
        setLineStyle(axis.gridColor, axis.gridLineWidth);
        // Placed with py, which uses the left axis range, so a right axis with its own range still
        // draws at left axis positions.
        for (float v : yLabelValues(axis)) {
            canvas.drawLine(content.left, py(v), content.right, py(v), gridPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? content.left : content.right;
        setLineStyle(axis.axisLineColor, axis.axisLineWidth);
        canvas.drawLine(lineX, content.top, lineX, content.bottom, gridPaint);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        textPaint.setTextSize(axis.textSize);
        textPaint.setColor(axis.textColor);
        float textX = left ? content.left - offset : content.right + offset;
        // Moves the baseline so the text is vertically centred on the value's line.
        float shift = textHeight(axis.textSize) / 2f - textPaint.getFontMetrics().descent;
        List<Float> values = yLabelValues(axis);
        for (float v : values) {
            canvas.drawText(yLabel(v, values), textX, py(v) + shift, textPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(legend.textSize);
        float size = legend.textSize;
        float x = content.left;
        float top = offset;
        float baseline = top + size - textPaint.getFontMetrics().descent;
        for (LineDataSet set : data.getDataSets()) {
            fillPaint.setColor(set.color);
            canvas.drawRect(x, top, x + size, top + size, fillPaint);
            x += size + offset;
            // A set without a label shows only its colour square.
            String label = set.getLabel() != null ? set.getLabel() : "";
            textPaint.setColor(legend.textColor);
            canvas.drawText(label, x, baseline, textPaint);
            // The next set starts two gaps after this label's text.
            x += textPaint.measureText(label) + 2 * offset;
        }
    }

    private void setLineStyle(int color, float width) {
        gridPaint.setColor(color);
        gridPaint.setStrokeWidth(width);
    }

    /**
     * X values to label: whole granularity steps inside both the visible window and the data,
     * spread out so that labels do not overlap.
     */
    private List<Float> xLabelPositions() {
        List<Float> positions = new ArrayList<>();
        // The labelled span is the visible window cut to the data bounds; when they do not
        // overlap, no labels are made.
        float low = Math.max(lowestVisibleX, xMin);
        float high = Math.min(lowestVisibleX + visibleXRange(), xMax);
        if (!xAxis.isEnabled() || content.width() <= 0 || low > high) {
            return positions;
        }
        // Without a granularity, the visible range is split into LABEL_COUNT - 1 equal steps.
        float step = xAxis.granularity > 0 ? xAxis.granularity : visibleXRange() / (YAxis.LABEL_COUNT - 1);
        float pixelsPerX = content.width() / visibleXRange();
        // The first multiple of the step at or above low; the small tolerance stops a value such
        // as 3.0000002 with step 1 from skipping to 4.
        float first = (float) Math.ceil(low / step - 0.001f) * step;
        if (first <= high) {
            textPaint.setTextSize(xAxis.textSize);
            // The first label's width plus a gap stands in for all labels.
            float labelWidth = textPaint.measureText(xAxis.label(first)) + offset;
            // Doubles the step until labels fit: step 1 at 300 px for 7 visible units gives 42.9
            // px per label, too little for a 60 px label, so the step becomes 2 at 85.7 px.
            while (step * pixelsPerX < labelWidth) {
                step *= 2;
            }
            // The start is found again so labels stay on multiples of the widened step.
            first = (float) Math.ceil(low / step - 0.001f) * step;
        }
        // The tolerance keeps a last label equal to high that rounding would otherwise drop.
        for (int i = 0; first + i * step <= high + 0.001f; i++) {
            positions.add(first + i * step);
        }
        return positions;
    }

    /**
     * Label values of a y axis, from its minimum to its maximum in about LABEL_COUNT steps, each
     * a multiple of its granularity.
     */
    private List<Float> yLabelValues(YAxis axis) {
        // An axis with a fixed range uses it; otherwise it takes the left axis bottom and top.
        float min = axis.min(yBottom());
        float max = axis.max(yTop());
        // An empty or inverted range is widened to 1 so the step is never zero.
        if (max <= min) {
            max = min + 1f;
        }
        float step = (max - min) / (YAxis.LABEL_COUNT - 1);
        if (axis.granularity > 0) {
            // The step is rounded up to whole granularity units: a raw step of 2.5 with
            // granularity 1 becomes 3.
            step = (float) Math.ceil(step / axis.granularity) * axis.granularity;
        }
        List<Float> values = new ArrayList<>();
        float first = (float) Math.ceil(min / step - 0.001f) * step;
        // The tolerance is relative to the step, so the top value survives rounding at any scale.
        for (int i = 0; first + i * step <= max + step * 0.001f; i++) {
            values.add(first + i * step);
        }
        return values;
    }

    private static String yLabel(float value, List<Float> values) {
        // Whole steps give integer labels and others one decimal, so with step 0.5 the value 2.5
        // prints as 2.5; a single label counts as step 1, and Locale.US keeps a dot as the decimal
        // sign.
        float step = values.size() > 1 ? values.get(1) - values.get(0) : 1f;
        if (step == Math.round(step)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    private float widestLabel(YAxis axis) {
        textPaint.setTextSize(axis.textSize);
        // Stays 0 when there are no labels, so no room is added beyond the gap.
        float widest = 0;
        List<Float> values = yLabelValues(axis);
        for (float v : values) {
            widest = Math.max(widest, textPaint.measureText(yLabel(v, values)));
        }
        return widest;
    }

    private float textHeight(float size) {
        // Changes the shared paint's text size, so drawing code must set its own size after
        // calling this.
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float yBottom() {
        return axisLeft.min(yMin);
    }

    private float yTop() {
        float top = axisLeft.max(yMax);
        // The top is kept at least 1 above the bottom so py never divides by zero.
        return top > yBottom() ? top : yBottom() + 1f;
    }

    private float axisXMin() {
        return xAxis.min(xMin);
    }

    private float xRange() {
        float range = xAxis.max(xMax) - axisXMin();
        // A single x value, or no data, counts as a range of 1 so the window and px stay finite.
        return range > 0 ? range : 1f;
    }

    private float visibleXRange() {
        return xRange() / zoomX;
    }

    private void setZoomX(float zoom) {
        // The zoom is at least 1 and at least xRange / visibleXRangeMaximum, so the window is
        // never wider than the data or the set maximum.
        zoomX = Math.max(zoom, Math.max(1f, xRange() / visibleXRangeMaximum));
        clampWindow();
    }

    private void clampWindow() {
        // The last start that keeps the whole window inside the axis range; since the zoom is at
        // least 1 it is never below the axis minimum.
        float highestStart = axisXMin() + xRange() - visibleXRange();
        lowestVisibleX = Math.max(axisXMin(), Math.min(lowestVisibleX, highestStart));
    }

    private float px(float x) {
        // With the window starting at 2, 5 visible, area left 40 and width 300, x = 4.5 maps to 40
        // + 0.5 × 300 = 190.
        return content.left + (x - lowestVisibleX) / visibleXRange() * content.width();
    }

    private float py(float y) {
        // Inverted because canvas y grows downward: yBottom maps to the area's bottom and yTop to
        // its top.
        return content.bottom - (y - yBottom()) / (yTop() - yBottom()) * content.height();
    }
}
