/*
 * Holder whose only view is a nested RecyclerView listing stages, assigned by
 * SportHasViewHolder_ViewBinding.
 */
package chest.fitness.master.workout.ui.main.holder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class SportHasViewHolder extends BaseViewHolder{

    @BindView(R.id.stage_list)
    RecyclerView mStageList;

    protected SportHasViewHolder() {
        super(null);
    }
}
