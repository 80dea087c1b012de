/*
 * The check state lives in checked. Every change goes through setChecked: a click calls toggle,
 * which calls setChecked. setChecked ignores a call with the same value; otherwise it redraws and
 * tells the listener. onMeasure asks for a 24 dp square. onDraw rebuilds the box and tick geometry
 * from the current size and padding on every draw.
 */
package chest.fitness.master.workout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round-cornered check box: a grey outline when unchecked, a filled box with a white tick when
 * checked. A click toggles it; every change of state is reported to the listener.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final int CHECKED_COLOR = Color.parseColor("#FFFF7178");
    private static final int UNCHECKED_COLOR = Color.parseColor("#FFBEC9CE");

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path tick = new Path();
    /**
     * Screen density is read once, to turn the 24 dp size into pixels.
     */
    private final float density;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(Color.WHITE);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Because of this early return, setting the same value twice calls the listener only once.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // The listener runs after the field is updated, so isChecked inside the callback returns
        // the new value.
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 the view asks for 72 px. resolveSize keeps that for UNSPECIFIED, caps it
        // for AT_MOST, and uses the parent's size for EXACTLY.
        int size = Math.round(24 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // side is the smaller content dimension, so the box stays square and is centred along the
        // longer axis.
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (side <= 0) {
            return;
        }
        // The stroke is a twelfth of side, and at least 1 px. With side 72 the stroke is 6 px and
        // the corner radius is 72 / 5 = 14.4.
        float stroke = Math.max(1f, side / 12f);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        // A stroke is centred on its path, so insetting by half the stroke keeps the outer edge
        // inside the side square.
        box.set(left + stroke / 2f, top + stroke / 2f, left + side - stroke / 2f, top + side - stroke / 2f);
        float corner = side / 5f;
        boxPaint.setStrokeWidth(stroke);
        if (checked) {
            boxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            boxPaint.setColor(CHECKED_COLOR);
            canvas.drawRoundRect(box, corner, corner, boxPaint);
            tick.reset();
            // The tick points are fractions of side measured from the square's top-left corner.
            // With side 72 they are (18, 37.44), then (30.96, 50.4), then (54.72, 23.76).
            tick.moveTo(left + side * 0.25f, top + side * 0.52f);
            tick.lineTo(left + side * 0.43f, top + side * 0.70f);
            tick.lineTo(left + side * 0.76f, top + side * 0.33f);
            // The tick is drawn 1.5 times thicker than the box outline.
            tickPaint.setStrokeWidth(stroke * 1.5f);
            canvas.drawPath(tick, tickPaint);
        } else {
            boxPaint.setStyle(Paint.Style.STROKE);
            boxPaint.setColor(UNCHECKED_COLOR);
            canvas.drawRoundRect(box, corner, corner, boxPaint);
        }
    }
}
