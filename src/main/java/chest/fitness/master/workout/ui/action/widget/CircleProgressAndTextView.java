/*
 * Draws a ring gauge: a white disc, a white ring, then an arc in progressColor starting at twelve
 * o'clock, with bold centered text on top. startCountDown runs the inner CountDownAnimation, whose
 * applyTransformation writes the 0 to 1 frame time into progress and invalidates, so onDraw
 * repaints every frame. setText measures the string once and keeps the width, height and baseline
 * offset that onDraw needs for centering, so setTextSize must be called before setText for the new
 * size to be measured. In countdown mode the arc starts full and shrinks; otherwise it grows from
 * empty.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import chest.fitness.master.workout.util.DeviceUtils;

/**
 * Custom view showing a circle filled according to a progress value and a centered text in the circle
 */
public class CircleProgressAndTextView extends View
{
	private final int strokeWidth = DeviceUtils.dpToPx(6);
	private int textSize = DeviceUtils.dpToPx(40);
	private int subTextSize = DeviceUtils.dpToPx(14);

	private final RectF arcBounds = new RectF();

	private float textHeight, textWidth, subTextHeight, subTextWidth;
	private float progress;
	private float progressBase = 0;
	private int progressColor = Color.parseColor("#00cccc");
	private String text;
	private String subText;
	private boolean twoLines;

	private float textBaseline;
	private final Paint paint = new Paint();
	/**
	 * Seconds used to scale progress; because the sweep divides by progressBase + duration, only
	 * the ratio reaches the drawing.
	 */
	private float duration = 10;
	private boolean countDown = false;

	public CircleProgressAndTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final void startCountDown(float durationInSeconds)
	{
		setCountDown(true);

		this.duration = durationInSeconds;
		this.progressBase = 0;

		// Clearing first lets the new countdown replace any running one; the linear interpolator
		// makes the frame time grow evenly, and seconds become milliseconds, so 30 becomes 30000.
		clearAnimation();
		CountDownAnimation animation = new CountDownAnimation();
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration((long) (durationInSeconds * 1000f));
		startAnimation(animation);
	}

	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		int diameter;
		// A non-square view uses its shorter side, and the circle sits at the top-left because the
		// bounds start at 0.
		if (width != height)
		{
			diameter = Math.min(width, height);
			height = diameter;
			width = diameter;
		}

		paint.setAntiAlias(true);

		canvas.drawColor(Color.TRANSPARENT);

		// Insetting by half the stroke keeps the ring inside the square; strokeWidth / 2 is
		// integer division.
		arcBounds.left = strokeWidth / 2;
		arcBounds.top = strokeWidth / 2;
		arcBounds.right = width - strokeWidth / 2;
		arcBounds.bottom = height - strokeWidth / 2;

		// fill background
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawArc(arcBounds, -90, 360, false, paint);

		// build background circle
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawArc(arcBounds, -90, 360, false, paint);


		// build progress circle
		paint.setColor(progressColor);
		paint.setStrokeCap(Paint.Cap.ROUND);

		// With base 0 and duration 10, progress 0.25 gives 0.75 * 10 = 7.5 in countdown mode, a
		// 270 degree sweep, and 2.5 otherwise, a 90 degree sweep.
		float progress = countDown ? progressBase + (1f - this.progress) * duration : progressBase + this.progress * duration;
		float relativeProgress = 360 * (progress / (progressBase + duration));
		canvas.drawArc(arcBounds, -90, relativeProgress, false, paint);

		paint.setColor(Color.parseColor("#FF3A3E5D"));

		// we only draw text if some text is set
		if (this.text != null && !this.text.isEmpty())
		{
			paint.setStyle(Paint.Style.FILL);
			paint.setFakeBoldText(true);

			if (twoLines)
			{
				paint.setTextSize(textSize);
				canvas.drawText(this.text, width / 2 - (textWidth + subTextWidth) / 2f, height / 2 - textHeight / 2f + textBaseline, paint);

				paint.setFakeBoldText(false);
				paint.setTextSize(subTextSize);
				canvas.drawText(subText, width / 2 + textWidth / 2f - subTextWidth / 2f, height / 2 + textHeight / 2f - subTextHeight / 2f, paint);
			}

			else
			{
				paint.setTextSize(textSize);
				// x steps back half the measured width; y moves up half the text height from
				// center, then down by the baseline offset to reach the point where drawText
				// expects the baseline.
				canvas.drawText(this.text, width / 2 - textWidth / 2f, height / 2 - textHeight / 2f + textBaseline, paint);
			}
		}
	}

	public void setCircleProgressColor(final int progressColor)
	{
		this.progressColor = progressColor;
	}

	public void setCountDown(boolean countDown)
	{
		this.countDown = countDown;
	}

	public void setText(String text)
	{
		this.text = text;
		paint.setTextSize(textSize);

		Paint.FontMetrics baselineMetrics = paint.getFontMetrics();
		// ascent is negative, so this is the positive distance from the top of the line to the
		// baseline.
		textBaseline = baselineMetrics.leading - baselineMetrics.ascent;
		textWidth = paint.measureText(this.text);

		Paint.FontMetrics heightMetrics = paint.getFontMetrics();
		this.textHeight = heightMetrics.descent - heightMetrics.ascent;

		invalidate();
	}

	public void setTextSize(int textSizeInPixel)
	{
		this.textSize = textSizeInPixel;
	}


	private final class CountDownAnimation extends Animation
	{
		@Override
		public final void initialize(int width, int height, int parentWidth, int parentHeight)
		{
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		protected final void applyTransformation(float interpolatedTime, Transformation t)
		{
			progress = interpolatedTime;
			invalidate();
		}
	}
}
