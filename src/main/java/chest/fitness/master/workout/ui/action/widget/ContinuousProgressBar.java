/*
 * Draws a horizontal bar as two thick lines whose stroke width equals the view height: a
 * full-length background line and a progress line covering progress / maxProgress of the track.
 * onMeasure picks the screen width and a 10 dp height when the parent leaves the size open. The
 * setters only store values, and the bar shows them on its next draw.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import chest.fitness.master.workout.util.DeviceUtils;

public class ContinuousProgressBar extends View{

    private Context context;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private float progress = 20;
    private float maxProgress = 100;

    public ContinuousProgressBar(Context context) {
        this(context,null);
    }

    public ContinuousProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ContinuousProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#fff0f1"));
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFFF7178"));
        progressPaint.setAntiAlias(true);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        backgroundPaint.setStrokeWidth(getMeasuredHeight());
        progressPaint.setStrokeWidth(getMeasuredHeight());
        // Both lines run along the vertical middle and start and end half a height in from the
        // sides. Example: width 300, height 20, progress 20 of 100 gives a track from 10 to 290
        // and a filled end at 10 + 280 * 0.2 = 66.
        canvas.drawLine(getMeasuredHeight()/2,getMeasuredHeight()/2,getMeasuredWidth()-getMeasuredHeight()/2,getMeasuredHeight()/2,backgroundPaint);
        canvas.drawLine(getMeasuredHeight()/2,getMeasuredHeight()/2,getMeasuredHeight()/2+(getMeasuredWidth()-getMeasuredHeight())*progress/maxProgress,getMeasuredHeight()/2,progressPaint);
        getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED fall back to the full screen width and a 10 dp height; EXACTLY
        // keeps the size the parent gives.
        setMeasuredDimension(widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED ? DeviceUtils.getScreenWidth(context) : widthSize, heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED ? DeviceUtils.dpToPx(10) : heightSize);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
