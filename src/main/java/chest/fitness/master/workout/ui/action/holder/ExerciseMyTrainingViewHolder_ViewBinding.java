/*
 * Fills the holder's mRvTraining field from source by id when constructed, and nulls it in unbind
 * so the holder no longer references the view.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ExerciseMyTrainingViewHolder_ViewBinding implements Unbinder {
    private ExerciseMyTrainingViewHolder target;

    @UiThread
    public ExerciseMyTrainingViewHolder_ViewBinding(ExerciseMyTrainingViewHolder target,
                                                    View source) {
        this.target = target;

        // Throws if rv_my_training is missing from source or is not a RecyclerView; the quoted
        // text names the field in that error.
        target.mRvTraining = Utils.findRequiredViewAsType(source, R.id.rv_my_training, "field 'mRvTraining'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseMyTrainingViewHolder target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTraining = null;
    }
}
