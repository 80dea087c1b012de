/*
 * Binds the activity's content_layout FrameLayout on creation and clears it on unbind.
 * findRequiredViewAsType throws if the view is missing or of another type. unbind drops the target
 * before clearing the field, so a second call throws instead of running again.
 */
package chest.fitness.master.workout.ui.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class WorkoutMainActivity_ViewBinding implements Unbinder {
	private WorkoutMainActivity target;

	@UiThread public WorkoutMainActivity_ViewBinding(WorkoutMainActivity target, View source) {
		this.target = target;

		target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
	}

	@Override @CallSuper public void unbind() {
		WorkoutMainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mContentLayout = null;
	}
}
