/*
 * A card view that, once inflated from XML, inflates its own content layout into itself, binds its
 * text views and shows the name of the current workout session's course. The title, time and
 * calorie views are public so that other code can fill them; only the course name is set here.
 */
package chest.fitness.master.workout.ui.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.util.CommonUtils;

public class ShareCardView extends FrameLayout {

    @BindView(R.id.tv_share_card_title)
    public  TextView      mShareTitleTv;
    @BindView(R.id.tv_share_course_name)
    TextView              mShareCourseNameTv;
    @BindView(R.id.tv_share_time)
    public  TextView      mShareTimeTv;
    @BindView(R.id.tv_share_kcal)
    public  TextView      mShareKcalTv;
    /**
     * Taken from the WorkoutSession singleton when the view finishes inflating, and not refreshed
     * afterward.
     */
    private SportsCourse  course;

    public ShareCardView(@NonNull Context context) {
        super(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_share_card, this, true);
        ButterKnife.bind(this, this);
        course = WorkoutSession.getInstance().course;
        if (CommonUtils.isNotNull(course)) {
            int courseType = course.getCourseType();
            // a failed name lookup leaves the layout's default text
            try {
                mShareCourseNameTv.setText(
                        SportsCourseRepo
                                .getCourseName(courseType));
            } catch (Exception ignore) { }
        }
    }
}
