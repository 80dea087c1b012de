/*
 * Binds StartUpActivity's splash_layout RelativeLayout into mSplashLayout when constructed. unbind
 * clears both that field and the stored target. findRequiredViewAsType is the Butter Knife helper
 * that fails if the view is missing or of another type.
 */
package chest.fitness.master.workout.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class StartUpActivity_ViewBinding implements Unbinder {
    private StartUpActivity target;

    @UiThread
    public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
        this.target = target;

        target.mSplashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'mSplashLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartUpActivity target = this.target;
        // A second unbind call throws, because the first call already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashLayout = null;
    }
}
