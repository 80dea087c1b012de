/*
 * Assigns each of ExercisePlanViewHolder's ten view fields from source by resource id, and clears
 * all ten in unbind. The holder reads these fields in its own constructor, so they need to be set
 * before that point. unbind may be called only once per instance.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ExercisePlanViewHolder_ViewBinding implements Unbinder {
    private ExercisePlanViewHolder target;

    @UiThread
    public ExercisePlanViewHolder_ViewBinding(ExercisePlanViewHolder target, View source) {
        this.target = target;

        // mEdit is looked up with findRequiredView and no type, since the field is a plain View;
        // any view with id iv_edit satisfies it.
        target.mEdit = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEdit'");
        // Each typed lookup throws if its id is absent from source or the view is not of the given
        // class, and the message names the field.
        target.mWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'mWeek'", LinearLayout.class);
        target.mTrainingSummary = Utils.findRequiredViewAsType(source, R.id.tv_training_summary, "field 'mTrainingSummary'", TextView.class);
        target.mOneTv = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mOneTv'", TextView.class);
        target.mTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTwoTv'", TextView.class);
        target.mThreeTv = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mThreeTv'", TextView.class);
        target.mFourTv = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mFourTv'", TextView.class);
        target.mFiveTv = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'mFiveTv'", TextView.class);
        target.mSixTv = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'mSixTv'", TextView.class);
        target.mSevenTv = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'mSevenTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExercisePlanViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder drop its references to the row's views.
        target.mEdit = null;
        target.mWeek = null;
        target.mTrainingSummary = null;
        target.mOneTv = null;
        target.mTwoTv = null;
        target.mThreeTv = null;
        target.mFourTv = null;
        target.mFiveTv = null;
        target.mSixTv = null;
        target.mSevenTv = null;
    }
}
