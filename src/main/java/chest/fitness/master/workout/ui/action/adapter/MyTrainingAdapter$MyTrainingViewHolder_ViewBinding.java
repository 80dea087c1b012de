/*
 * Connects the time, name and image views of a my-training row to
 * MyTrainingAdapter.MyTrainingViewHolder, and sets them back to null on unbind.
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

public class MyTrainingAdapter$MyTrainingViewHolder_ViewBinding implements Unbinder {
    private MyTrainingAdapter.MyTrainingViewHolder target;

    @UiThread
    public MyTrainingAdapter$MyTrainingViewHolder_ViewBinding(MyTrainingAdapter.MyTrainingViewHolder target, View
            source) {
        this.target = target;

        target.mTrainingTime = Utils.findRequiredViewAsType(source, R.id.tv_training_time, "field 'mTrainingTime'",
                TextView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView
                .class);
        // The image view from fiv_course goes into the field named mContainer, which
        // MyTrainingAdapter resizes on each bind.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.fiv_course, "field 'mContainer'", ImageView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTrainingAdapter.MyTrainingViewHolder target = this.target;
        // Clearing target first makes any later unbind throw instead of touching a released
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrainingTime = null;
        target.mCourseName = null;
        target.mContainer = null;
    }
}
