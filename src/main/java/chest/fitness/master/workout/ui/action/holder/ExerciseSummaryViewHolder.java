/*
 * Holds three public bound text views, mContinuedDays, mTodayTime and mTotalKcal, for other code
 * to fill. The class adds nothing to the base holder beyond these fields.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class ExerciseSummaryViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_continued)
    public TextView mContinuedDays;
    @BindView(R.id.tv_today_time)
    public TextView mTodayTime;
    @BindView(R.id.tv_kcal)
    public TextView mTotalKcal;

    public ExerciseSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
