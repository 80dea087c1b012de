/*
 * Draws a segmented horizontal bar: segments holds each segment's share of the width, and
 * everything before currentIndex plus currentProgress of the current segment is painted in
 * passedColor over unPassedColor. onMeasure stores the content size that onDraw and getPassedWidth
 * both use, and callers set segments, currentIndex and currentProgress directly. While segments is
 * empty nothing is drawn, not even the background. The color setters only store values for the
 * next draw.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.util.CommonUtils;

import java.util.ArrayList;

public class ProgressLine extends View
{
	private static final String TAG = ProgressLine.class.getSimpleName();
	private float contentHeight, contentWidth;

	public int currentIndex = 0; // current index of segments
	public float currentProgress = 0;


	private float lineSpacing = 2;
	private int backgroundColor = Color.TRANSPARENT;

	private int passedColor = Color.BLUE;
	private int unPassedColor = Color.GRAY;

	public ArrayList<Float> segments = new ArrayList<>();
	private Paint paint;

	public ProgressLine(Context context)
	{
		this(context, null);
	}

	public ProgressLine(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressLine);

		// The attribute default makes currentIndex 1 when inflated from XML, unlike the field
		// default of 0; spacing defaults to 1 dp.
		currentIndex = ta.getInteger(R.styleable.ProgressLine_currentIndex, 1);
		backgroundColor = ta.getColor(R.styleable.ProgressLine_trackBackground, Color.TRANSPARENT);
		passedColor = ta.getColor(R.styleable.ProgressLine_passedColor, Color.BLUE);
		unPassedColor = ta.getColor(R.styleable.ProgressLine_lineColor, Color.GRAY);
		lineSpacing = ta.getDimension(R.styleable.ProgressLine_barSpacing, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));

		ta.recycle();

		paint = new Paint();
		paint.setColor(passedColor);
	}

	private float getPassedWidth()
	{
		float width = 0;

		if (!CommonUtils.isEmpty(segments))
			for (int i = 0; i < segments.size(); i++)
			{
				if (i < currentIndex)
				{
					// Each finished segment adds its width plus one gap. Example: contentWidth
					// 100, spacing 2 and segments 0.5 and 0.5 leave 98 to share; with currentIndex
					// 1 and currentProgress 0.5, segment 0 adds 49 + 2 = 51 and segment 1 adds 49
					// * 0.5, for 75.5.
					width = segments.get(i) * (contentWidth - (segments.size() - 1) * lineSpacing) + width + lineSpacing;
				}

				else if (i == currentIndex)
				{
					width += segments.get(i) * (contentWidth - (segments.size() - 1) * lineSpacing) * currentProgress;
				}
			}

		return width;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (!CommonUtils.isEmpty(segments))
		{
			canvas.drawColor(backgroundColor);
			float left = 0, right = 0;
			for (int i = 0; i < segments.size(); i++)
			{
				paint.setColor(unPassedColor);
				// When the shares sum to 1, segment widths plus the gaps fill contentWidth
				// exactly. A leading zero-width segment leaves right at 0, so the next one also
				// starts at 0 with no gap.
				left = right == 0 ? 0 : right + lineSpacing;
				right = left + (CommonUtils.isNotEmpty(segments) ? segments.get(i) * (contentWidth - (segments.size() - 1) * lineSpacing) : 0);

				canvas.drawRect(left, 0, right, contentHeight, paint);

				paint.setColor(passedColor);
				// Repainted after every segment, the passed rectangle ends on top of all of them
				// and also colors the gaps inside its width.
				canvas.drawRect(0, 0, getPassedWidth(), contentHeight, paint);
			}
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		contentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
		contentHeight = this.getMeasuredHeight();
	}

	public void setPassedColor(int passedColor)
	{
		this.passedColor = passedColor;
	}

	public void setUnPassedColor(int unPassedColor)
	{
		this.unPassedColor = unPassedColor;
	}
}
