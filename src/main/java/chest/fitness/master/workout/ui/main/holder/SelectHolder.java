/*
 * Holder for a selectable item that shows a background image, a title, a level image and a state
 * label; SelectHolder_ViewBinding fills its four view fields from the item view passed to the
 * constructor.
 */
package chest.fitness.master.workout.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class SelectHolder extends BaseViewHolder {

    @BindView(R.id.select_bg_img)
    public ImageView mBgImg;

    @BindView(R.id.select_title_tv)
    public TextView mTitleTv;

    @BindView(R.id.select_level_img)
    public ImageView mLevelImg;

    @BindView(R.id.select_state_tv)
    public TextView mStateTv;

    public SelectHolder(View itemView) {
        super(itemView);
    }
}
