/*
 * Holds a row that shows a horizontally scrolling list of training courses. The constructor puts a
 * MyTrainingAdapter into the bound RecyclerView and routes the adapter's item clicks through
 * MyTrainingClickListener. That listener reads clickListener at click time, so the owner may set
 * it after construction.
 */
package chest.fitness.master.workout.ui.action.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.ui.action.adapter.CourseOverviewAdapter;
import chest.fitness.master.workout.ui.action.adapter.MyTrainingAdapter;

public class ExerciseMyTrainingViewHolder extends BaseViewHolder {

    /**
     * Null until the owner sets it; while it is null, course clicks are dropped.
     */
    public CourseOverviewAdapter.OnCourseClickListener clickListener;

    @BindView(R.id.rv_my_training)
    RecyclerView mRvTraining;

    public final MyTrainingAdapter adapter;

    public ExerciseMyTrainingViewHolder(View itemView) {
        super(itemView);

        // mRvTraining is used right after super returns, so it must already be bound by then.
        mRvTraining.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        adapter = new MyTrainingAdapter();
        mRvTraining.setAdapter(adapter);

        adapter.listener = new MyTrainingClickListener(this);
    }
}
