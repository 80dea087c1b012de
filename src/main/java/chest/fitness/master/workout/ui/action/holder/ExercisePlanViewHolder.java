/*
 * Binds a row with an edit button, a week container, a summary text and seven text views. It
 * collects the seven text views into textViews in a fixed order and makes the edit button open
 * MakingTrainingPlansActivity.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.ActivityLauncher;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.ui.action.MakingTrainingPlansActivity;

import java.util.ArrayList;
import java.util.List;

public class ExercisePlanViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_edit)
    public View mEdit;
    @BindView(R.id.ll_week)
    public LinearLayout mWeek;
    @BindView(R.id.tv_training_summary)
    public TextView mTrainingSummary;

    @BindView(R.id.tv_one)
    public TextView mOneTv;
    @BindView(R.id.tv_two)
    public TextView mTwoTv;
    @BindView(R.id.tv_three)
    public TextView mThreeTv;
    @BindView(R.id.tv_four)
    public TextView mFourTv;
    @BindView(R.id.tv_five)
    public TextView mFiveTv;
    @BindView(R.id.tv_six)
    public TextView mSixTv;
    @BindView(R.id.tv_seven)
    public TextView mSevenTv;


    /**
     * Index 0 is mOneTv through index 6 is mSevenTv, filled once in the constructor; code that
     * indexes the list by position relies on this order.
     */
    public List<TextView> textViews = new ArrayList<>();

    public ExercisePlanViewHolder(View itemView) {
        super(itemView);

        // These adds run after super returns, so the bound fields must be set by then or the list
        // holds nulls.
        textViews.add(mOneTv);
        textViews.add(mTwoTv);
        textViews.add(mThreeTv);
        textViews.add(mFourTv);
        textViews.add(mFiveTv);
        textViews.add(mSixTv);
        textViews.add(mSevenTv);
        // Uses the clicked view's context and passes null as the third launch argument.
        mEdit.setOnClickListener(v -> ActivityLauncher.launch(v.getContext(), MakingTrainingPlansActivity.class, null));
    }
}
