/*
 * Draws a gradient bar from a bitmap, with a tick mark and its value under each split point. Above
 * the bar it draws a pointer triangle and a rounded label showing the progress, followed by a
 * description, all coloured by the gradient pixel under the progress. Values map linearly from
 * startProgress..maxProgress onto the bar width, which is the measured width minus
 * horizontalMargin. onMeasure sets textHeight, which onDraw uses to raise the bar above the tick
 * labels, so it must run first. The setters round progress and max to one decimal and then
 * invalidate.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.util.ResourceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GradientProgress extends View {
    Rect textBounds = new Rect();
    /**
     * Tick values in progress units. The list is kept as given and returned by getSplitPoint, so
     * changes to it show on the next draw.
     */
    List<Float> splitPoint = new ArrayList<>();
    private Bitmap progressBitmap;
    private float maxProgress = 100;
    private float startProgress;
    private float progress = 0;
    /**
     * Total side space: half lies on each side of the bar, and the value label is this wide.
     */
    private float horizontalMargin = ResourceUtils.dpToPx(38.0F);
    private Paint splitLinePaint;
    private Paint barPaint;
    private float barHeight = ResourceUtils.dpToPx(16.0F);
    private float labelTextSize = ResourceUtils.dpToPx(12.0F);
    private float desTextSize = ResourceUtils.dpToPx(12.0F);
    private Paint textPaint;
    private String des = "";
    private int textColor = Color.WHITE;
    private float gap = ResourceUtils.dpToPx(2.0F);
    private Path trianglePath = new Path();
    private float splitTextSize = ResourceUtils.getDensity() * 12;
    private Paint splitTextPaint;
    private float bottomPadding = ResourceUtils.getDensity() * 5;
    private int textHeight;
    private float triangleHeight;

    public GradientProgress(Context context) {
        this(context, null);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GradientProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        splitLinePaint = new Paint();

        progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_health_progressbar);

        splitLinePaint.setAntiAlias(true);
        splitLinePaint.setColor(Color.parseColor("#0d000000"));
        // The stroke width equals the bar height, so each short horizontal tick line becomes a
        // block 3dp wide that covers the bar's full height.
        splitLinePaint.setStrokeWidth(progressBitmap.getHeight());

        triangleHeight = 0.8f * progressBitmap.getHeight();

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(textColor);

        splitTextPaint = new Paint();
        splitTextPaint.setAntiAlias(true);
        splitTextPaint.setTextSize(splitTextSize);
        splitTextPaint.setColor(Color.parseColor("#FFBEC9CE"));

    }

    public String getDes() {
        return des;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    public List<Float> getSplitPoint() {
        return splitPoint;
    }

    public float getStartProgress() {
        return startProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scales the bar to the measured width minus the margin and keeps its height; for example,
        // a 400px view with a 114px margin gives a 286px bar.
        if (getMeasuredWidth() != progressBitmap.getWidth() + horizontalMargin)
            progressBitmap = Bitmap.createScaledBitmap(progressBitmap,
                    (int) (getMeasuredWidth() - horizontalMargin), progressBitmap.getHeight(), false);

        Paint paint = new Paint();

        canvas.drawBitmap(progressBitmap, horizontalMargin / 2,
                getMeasuredHeight() - progressBitmap.getHeight() - bottomPadding - textHeight, paint);

        // Pixels per progress unit; for example, 286px over the range 40..100 gives about 4.77. If
        // maxProgress equals startProgress the float division gives infinity rather than throwing.
        float perProgressWidth = (getMeasuredWidth() - horizontalMargin) / (maxProgress - startProgress);

        for (int i = 0; i < splitPoint.size(); i++) {
            float splitX = splitPoint.get(i);
            float x = perProgressWidth * (splitX - startProgress);
            canvas.drawLine(horizontalMargin / 2 + x, getMeasuredHeight() - textHeight - bottomPadding - progressBitmap.getHeight() / 2,
                    horizontalMargin / 2 + x + ResourceUtils.dpToPx(3.0F),
                    getMeasuredHeight() - textHeight - bottomPadding - progressBitmap.getHeight() / 2,
                    splitLinePaint);

            splitTextPaint.getTextBounds(String.valueOf(splitX), 0, String.valueOf(splitX).length(), textBounds);

            // The label is centred under its tick with its baseline at the bottom of the view, in
            // the textHeight row kept free by onMeasure.
            canvas.drawText(String.valueOf(splitX),
                    horizontalMargin / 2 + x + ResourceUtils.dpToPx(3.0F) / 2 - textBounds.width() / 2,
                    getMeasuredHeight(),
                    splitTextPaint);
        }

        // A progress of 0 counts as unset: only the bar and the ticks are drawn, so a real value
        // of 0 shows no pointer.
        if (progress == 0) {
            return;
        }
        // Clamps the position to the bar; for example, progress 30 with start 40 pins to 0, and
        // values above max pin to the right end.
        float xPosition = Math.min(
                Math.max(perProgressWidth * (progress - startProgress), 0),
                (getMeasuredWidth() - horizontalMargin));

        // The label row is as tall as the larger of the bar height and the description size.
        float topHeight = Math.max(barHeight, desTextSize);

        trianglePath.reset();
        // The triangle points down, with its tip at gap + topHeight + triangleHeight and a base
        // triangleHeight wide. It is centred on the same x as the tick, the left half-margin plus
        // xPosition plus 1.5dp.
        trianglePath.moveTo(horizontalMargin / 2 + xPosition + ResourceUtils.dpToPx(3.0F) / 2, gap + topHeight + triangleHeight);
        trianglePath.lineTo(horizontalMargin / 2 + xPosition + ResourceUtils.dpToPx(3.0F) / 2 + triangleHeight / 2, gap + topHeight);
        trianglePath.lineTo(horizontalMargin / 2 + xPosition + ResourceUtils.dpToPx(3.0F) / 2 - triangleHeight / 2, gap + topHeight);
        trianglePath.close();

        // Marker takes the gradient's color at the current position
        int pixel = progressBitmap.getPixel(
                Math.min((int) xPosition, progressBitmap.getWidth() - ResourceUtils.dpToPx(5.0F)),
                progressBitmap.getHeight() / 2);

        barPaint.setColor(pixel);

        canvas.drawPath(trianglePath, barPaint);

        // The label is horizontalMargin wide, so its centre falls at horizontalMargin/2 +
        // xPosition + 1.5dp and lines up with the triangle.
        RectF rect = new RectF(xPosition + ResourceUtils.dpToPx(3.0F) / 2, 0,
                xPosition + ResourceUtils.dpToPx(3.0F) / 2 + horizontalMargin, barHeight);

        // A radius of half the shorter side rounds the ends fully.
        canvas.drawRoundRect(rect, Math.min(barHeight, horizontalMargin) / 2,
                Math.min(barHeight, horizontalMargin) / 2, barPaint);

        // progress was already rounded to one decimal, so this shows text such as "72.5".
        String progressStr = String.valueOf(progress);

        textPaint.setTextSize(labelTextSize);
        textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);
        textPaint.setColor(textColor);

        // Centred across the label and nudged 1dp left; the baseline centres the text bounds
        // within barHeight.
        canvas.drawText(progressStr, horizontalMargin / 2 + xPosition + ResourceUtils.dpToPx(3.0F) / 2 - textBounds.width() / 2 - ResourceUtils.dpToPx(1.0F),
                barHeight / 2 + textBounds.height() / 2,
                textPaint);

        textPaint.setTextSize(desTextSize);
        textPaint.setColor(pixel);
        textPaint.getTextBounds(des, 0, des.length(), textBounds);

        // Description goes to the left of the label when it would overflow on the right
        if (horizontalMargin + xPosition + ResourceUtils.dpToPx(3.0F) / 2 + gap + textBounds.width()
                > getMeasuredWidth()) {

            // Right-aligns the description a gap to the left of the label's left edge.
            canvas.drawText(des, xPosition + ResourceUtils.dpToPx(3.0F) / 2 - gap - textBounds.width(),
                    barHeight / 2 + textBounds.height() / 2, textPaint);

        } else {
            canvas.drawText(des, xPosition + horizontalMargin + ResourceUtils.dpToPx(3.0F) / 2 + gap,
                    barHeight / 2 + textBounds.height() / 2, textPaint);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact width, the view asks for the bitmap's own width plus the margin.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = (int) (progressBitmap.getWidth() + horizontalMargin);
        }

        // onDraw needs the text height whatever the height mode.
        splitTextPaint.getTextBounds("0", 0, 1, textBounds);
        textHeight = textBounds.height();
        if (heightMode != MeasureSpec.EXACTLY) {
            // Height stacks the bar, triangle, label row, gap, bottom padding and tick text.
            height = (int) (progressBitmap.getHeight()
                    + triangleHeight + Math.max(barHeight, desTextSize)
                    + gap + bottomPadding + textHeight);
        }


        setMeasuredDimension(width, height);
    }


    public void setDes(String des) {
        this.des = des;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        // BigDecimal takes the float's exact binary value: 72.45f is really 72.44999…, so it
        // rounds half up to 72.4.
        this.maxProgress = (float) new BigDecimal(maxProgress).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = (float) new BigDecimal(progress).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        invalidate();
    }

    public void setSplitPoint(List<Float> splitPoint) {
        this.splitPoint = splitPoint;
        invalidate();
    }

    public void setStartProgress(float startProgress) {
        // Unlike max and progress, the start value is kept unrounded.
        this.startProgress = startProgress;
        invalidate();
    }
}
