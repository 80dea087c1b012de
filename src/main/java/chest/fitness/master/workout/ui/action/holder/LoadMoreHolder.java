/*
 * Holds the list's bottom loading layout as mRelativeLayout, bound from
 * common_loading_bottom_layout; other code reaches the layout through this public field.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

/**
 * 底部加载更多试图
 */

public class LoadMoreHolder extends BaseViewHolder {

    @BindView(R.id.common_loading_bottom_layout)
    public RelativeLayout mRelativeLayout;

    public LoadMoreHolder(View itemView) {
        super(itemView);
    }
}
