/*
 * Draws a ring gauge: a white disc, a light grey full ring, then an arc from twelve o'clock whose
 * sweep follows progress. setProgress stores the value and invalidates, and onDraw recomputes
 * every shape from the current size.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import chest.fitness.master.workout.util.DeviceUtils;

/**
 * Custom view showing a circle filled according to a progress value
 */
public class CircleProgressView extends View{

    private float progress;
    private int max=10;
    private int offset;
    private final int strokeWidth = DeviceUtils.dpToPx(6);
    private final RectF arcBounds = new RectF();
    private final Paint paint = new Paint();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the share of the ring past offset that is filled, from 0 to 1, and redraws. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        int diameter;
        // A non-square view uses its shorter side, with the circle anchored at the top-left.
        if (width != height) {
            diameter = Math.min(width, height);
            height = diameter;
            width = diameter;
        }

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#EDEDED"));

        canvas.drawColor(Color.TRANSPARENT);

        // fill background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The disc's radius stops half a stroke inside the edge, while the rings below are inset a
        // full stroke, so each ring's outer edge meets the disc's edge.
        canvas.drawCircle(width/2,height/2,width/2-strokeWidth/2,paint);

        // build background circle
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = width - strokeWidth;
        arcBounds.bottom = height - strokeWidth;
        paint.setColor(Color.parseColor("#EDEDED"));
        canvas.drawArc(arcBounds, -90, 360, false, paint);


        // build progress circle
        paint.setColor(Color.parseColor("#00cccc"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = width - strokeWidth;
        arcBounds.bottom = height - strokeWidth;
        // Sweep is 360 times ((max - offset) * progress + offset) / max: with max 10 and offset 0,
        // progress 0.5 gives 180 degrees; with offset 2 it gives (8 * 0.5 + 2) / 10 = 0.6, or 216
        // degrees.
        canvas.drawArc(arcBounds, -90, 360*(((max-offset)*progress+offset)/(float)max), false, paint);

    }
}
