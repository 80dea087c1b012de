/*
 * Header view that inflates a fixed layout into itself and binds its child views by id. Each
 * constructor ends in initView, so every way of creating the view yields the same children. Only
 * the course and description sections are exposed through getters; the image and the title, time,
 * kcal, level, description and action text views are package-visible fields for code in this
 * package to fill.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chest.fitness.master.workout.R;

public class ExerciseDetailsHeader extends FrameLayout
{
	@BindView(R.id.layout_workout_details_course) View mCourseView;
	@BindView(R.id.layout_workout_details_desc) View mDescView;
	@BindView(R.id.fiv_workout_details) ImageView mWorkouFiv;
	@BindView(R.id.txt_workout_title) AppCompatTextView mWorkoutTitleTv;
	@BindView(R.id.txt_workout_time) AppCompatTextView mWorkoutTimeTv;
	@BindView(R.id.txt_workout_kcal) AppCompatTextView mWorkoutKcalTv;
	@BindView(R.id.txt_workout_level) AppCompatTextView mWorkoutLevelTv;
	@BindView(R.id.txt_workout_desc) AppCompatTextView mWorkoutDescTv;
	@BindView(R.id.txt_action_title) AppCompatTextView mActionTitleTv;

	private LayoutInflater inflater;

	public ExerciseDetailsHeader(@NonNull Context context)
	{
		super(context);
		initView();
	}

	public ExerciseDetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public ExerciseDetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView()
	{
		inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true this FrameLayout becomes the parent, and ButterKnife.bind(this,
		// this) then looks the ids up under the same view, so binding must follow inflation.
		inflater.inflate(R.layout.item_workout_action_header, this, true);
		ButterKnife.bind(this,this);
	}

	public View getCourseView()
	{
		return mCourseView;
	}

	public View getDescView()
	{
		return mDescView;
	}
}
