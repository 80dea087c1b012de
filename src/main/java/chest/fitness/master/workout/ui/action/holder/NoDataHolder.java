/*
 * Exposes the empty-state layout, its image and its text as public bound fields, so other code can
 * reach them directly; the class adds nothing beyond the base holder.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

/**
 * 当没有任何数据时显示
 */

public class NoDataHolder extends BaseViewHolder {

    @BindView(R.id.common_no_data_layout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.common_no_data_img)
    public ImageView mImageView;
    @BindView(R.id.common_no_data_txt)
    public TextView mTextView;

    public NoDataHolder(View itemView) {
        super(itemView);
    }
}
