/*
 * Holds the views of a course card: a background image, name, time and kcal texts, a level text
 * and a RatingBar bound to rv_hard. Other code sets their contents through these public fields,
 * and the class adds no behaviour of its own.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class TrainCategoryViewHolder extends BaseViewHolder {

    @BindView(R.id.img_course_bg)
    public ImageView mCourseBg;
    @BindView(R.id.tv_course_name)
    public TextView mCourseName;
    @BindView(R.id.tv_course_time)
    public TextView mCourseTime;
    @BindView(R.id.tv_course_k_cal)
    public TextView mCourseKCal;
    @BindView(R.id.rv_hard)
    public RatingBar mCourseHard;
    @BindView(R.id.tv_level)
    public TextView mCourseLevel;


    public TrainCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
