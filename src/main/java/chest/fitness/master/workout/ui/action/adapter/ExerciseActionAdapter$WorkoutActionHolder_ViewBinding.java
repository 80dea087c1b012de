/*
 * Binds the three views of an action row holder by id and releases them again. The constructor
 * finds each view in source and assigns it to a package-private holder field. unbind clears those
 * fields and may run only once.
 */
package chest.fitness.master.workout.ui.action.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ExerciseActionAdapter$WorkoutActionHolder_ViewBinding implements Unbinder {
    private ExerciseActionAdapter.WorkoutActionHolder target;

    @UiThread
    public ExerciseActionAdapter$WorkoutActionHolder_ViewBinding(ExerciseActionAdapter.WorkoutActionHolder target,
                                                                 View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and it
        // uses the description string to name the field in the error.
        target.actionCourseFiv = Utils.findRequiredViewAsType(source, R.id.fiv_action, "field 'actionCourseFiv'",
                ImageView.class);
        target.actionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'actionTitleTv'",
                TextView.class);
        target.actionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'actionTimeTv'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseActionAdapter.WorkoutActionHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionCourseFiv = null;
        target.actionTitleTv = null;
        target.actionTimeTv = null;
    }
}
