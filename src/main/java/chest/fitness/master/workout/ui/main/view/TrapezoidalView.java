/*
 * Custom view that fills a trapezoid on its right side with one color. Every constructor runs
 * init, which creates the fill paint, the reusable path and a default color from app resources.
 * onDraw rebuilds the path from the current size each time, and setColor swaps the color and asks
 * for a redraw.
 */
package chest.fitness.master.workout.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;

/**
 * 画梯形的View
 */
public class TrapezoidalView extends View {

    private Paint paint;
    private Path path;
    private int color;

    public TrapezoidalView(Context context) {
        super(context);
        init();
    }


    public TrapezoidalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrapezoidalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        // Default fill color, used until setColor is called.
        color = ChestApplication.getInstance().getResources().getColor(R.color.app_list_health_f1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reset is needed because path is reused across draws; without it each draw would add
        // another outline to the old ones.
        path.reset();
        // Example: at 1000x100 the corners are (527,100), (618,0), (1000,0) and (1000,100), giving
        // a slanted left edge and the full right side; the fractions are cut to whole pixels.
        path.moveTo((int) (getWidth() * 0.527), getHeight());
        path.lineTo((int) (getWidth() * 0.618), 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.close();

        //设置color
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    public void setColor(int color){
        this.color = color;
        // invalidate schedules onDraw, so the new color shows without waiting for another layout
        // change.
        invalidate();
    }
}
