/*
 * The constructor only passes the view up; ExerciseRecordCalendarViewHolder_ViewBinding assigns
 * mDateList from rl_list.
 */
package chest.fitness.master.workout.ui.action.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

/**
 * Holder for the calendar date list.
 */
class ExerciseRecordCalendarViewHolder extends BaseViewHolder {

    @BindView(R.id.rl_list)
    RecyclerView mDateList;

    protected ExerciseRecordCalendarViewHolder(View itemView) {
        super(itemView);
    }
}
