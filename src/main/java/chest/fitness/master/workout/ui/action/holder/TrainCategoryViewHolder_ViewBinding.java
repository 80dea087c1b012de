/*
 * Fills TrainCategoryViewHolder's six fields from source by id and clears them in unbind. Every
 * lookup is required, so a missing id or a wrong view type makes the constructor throw, naming the
 * field.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class TrainCategoryViewHolder_ViewBinding implements Unbinder {
    private TrainCategoryViewHolder target;

    @UiThread
    public TrainCategoryViewHolder_ViewBinding(TrainCategoryViewHolder target, View source) {
        this.target = target;

        target.mCourseBg = Utils.findRequiredViewAsType(source, R.id.img_course_bg, "field 'mCourseBg'", ImageView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
        target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mCourseTime'", TextView.class);
        target.mCourseKCal = Utils.findRequiredViewAsType(source, R.id.tv_course_k_cal, "field 'mCourseKCal'", TextView.class);
        // rv_hard must be a RatingBar; of the other five fields, one is an ImageView and four are
        // TextViews.
        target.mCourseHard = Utils.findRequiredViewAsType(source, R.id.rv_hard, "field 'mCourseHard'", RatingBar.class);
        target.mCourseLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mCourseLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainCategoryViewHolder target = this.target;
        // unbind can run only once; the second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all six fields drops the holder's references to the card's views.
        target.mCourseBg = null;
        target.mCourseName = null;
        target.mCourseTime = null;
        target.mCourseKCal = null;
        target.mCourseHard = null;
        target.mCourseLevel = null;
    }
}
