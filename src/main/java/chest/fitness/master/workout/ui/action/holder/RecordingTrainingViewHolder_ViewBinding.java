/*
 * Binds the eight view fields of RecordingTrainingViewHolder by id from source, and clears them in
 * unbind. Every lookup is required, so each id must exist in source. unbind may run only once.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class RecordingTrainingViewHolder_ViewBinding implements Unbinder {
    private RecordingTrainingViewHolder target;

    @UiThread
    public RecordingTrainingViewHolder_ViewBinding(RecordingTrainingViewHolder target, View source) {
        this.target = target;

        // mTitle is checked against ViewGroup, so any container with id fl_group passes; the other
        // seven fields must be TextViews.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fl_group, "field 'mTitle'", ViewGroup.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mDate'", TextView.class);
        target.mCourseTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_course_total_time, "field 'mCourseTotalTime'", TextView.class);
        target.mCourseTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_total_k_cal, "field 'mCourseTotalKcal'", TextView.class);
        // tv_course_name, tv_course_time and tv_course_k_cal are ids that TrainCategoryViewHolder
        // also uses; each holder looks them up in its own source view.
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
        target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mCourseTime'", TextView.class);
        target.mCourseKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_k_cal, "field 'mCourseKcal'", TextView.class);
        target.mCourseIndex = Utils.findRequiredViewAsType(source, R.id.tv_course_index, "field 'mCourseIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingTrainingViewHolder target = this.target;
        // Throws on a second unbind, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled so the holder no longer keeps the row's views.
        target.mTitle = null;
        target.mDate = null;
        target.mCourseTotalTime = null;
        target.mCourseTotalKcal = null;
        target.mCourseName = null;
        target.mCourseTime = null;
        target.mCourseKcal = null;
        target.mCourseIndex = null;
    }
}
