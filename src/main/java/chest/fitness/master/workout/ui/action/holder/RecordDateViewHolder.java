/*
 * Holds two public text views for a date cell, mWeek bound to tv_sun and mDayOfMonth bound to
 * tv_sun_date, for other code to fill.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class RecordDateViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_sun)
    public TextView mWeek;
    @BindView(R.id.tv_sun_date)
    public TextView mDayOfMonth;

    public RecordDateViewHolder(View itemView) {
        super(itemView);
    }
}
