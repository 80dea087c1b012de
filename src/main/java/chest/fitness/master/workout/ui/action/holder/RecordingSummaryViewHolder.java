/*
 * Holds three public bound text views, mTotalTime, mTotalDays and mTotalKcal, for other code to
 * fill. Beyond these fields the class adds nothing to the base holder.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class RecordingSummaryViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_total)
    public TextView mTotalTime;
    @BindView(R.id.tv_total_days)
    public TextView mTotalDays;
    @BindView(R.id.tv_total_k_cal)
    public TextView mTotalKcal;


    public RecordingSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
