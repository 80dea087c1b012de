/*
 * Holds the views of a record row: a title group with a date and course totals, plus a course's
 * name, time, kcal and index texts. Other code fills them through these public fields.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class RecordingTrainingViewHolder extends BaseViewHolder {

    /**
     * Typed as a ViewGroup, not a TextView, and bound to fl_group.
     */
    @BindView(R.id.fl_group)
    public ViewGroup mTitle;
    @BindView(R.id.tv_data)
    public TextView mDate;
    @BindView(R.id.tv_course_total_time)
    public TextView mCourseTotalTime;
    @BindView(R.id.tv_course_total_k_cal)
    public TextView mCourseTotalKcal;


    @BindView(R.id.tv_course_name)
    public TextView mCourseName;
    @BindView(R.id.tv_course_time)
    public TextView mCourseTime;
    @BindView(R.id.tv_course_k_cal)
    public TextView mCourseKcal;
    @BindView(R.id.tv_course_index)
    public TextView mCourseIndex;

    public RecordingTrainingViewHolder(View itemView) {
        super(itemView);
    }
}
