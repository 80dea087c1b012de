/*
 * Butter Knife binding for WorkoutDetailsActivity: it assigns five views to the activity's fields
 * and wires the back icon to onClose and the start button to gotoWorkout. The two clickable views
 * are kept so unbind can detach their listeners.
 */
package chest.fitness.master.workout.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class WorkoutDetailsActivity_ViewBinding implements Unbinder {
    private WorkoutDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View viewBack;
    private View viewStart;

    @UiThread
    public WorkoutDetailsActivity_ViewBinding(final WorkoutDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mActionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_action, "field 'mActionRecycler'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.training_program_title, "field 'mTitle'", TextView.class);
        // findRequiredView throws when the id is absent, and castView then checks the view against
        // the field's type.
        view = Utils.findRequiredView(source, R.id.training_program_back, "field 'mBack' and method 'onClose'");
        target.mBack = Utils.castView(view, R.id.training_program_back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener is Butter Knife's click wrapper that drops rapid repeat clicks
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_start, "field 'mStartView' and method 'gotoWorkout'");
        target.mStartView = Utils.castView(view, R.id.button_start, "field 'mStartView'", FrameLayout.class);
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.gotoWorkout();
            }
        });
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkoutDetailsActivity target = this.target;
        // Unbinding twice fails here because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionRecycler = null;
        target.mTitle = null;
        target.mBack = null;
        target.mStartView = null;
        target.mBannerLayout = null;

        // Removing the listeners drops the anonymous classes' captured references to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
    }
}
