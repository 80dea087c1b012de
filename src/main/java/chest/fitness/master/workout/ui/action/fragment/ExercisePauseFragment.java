/*
 * Shows the paused state of a workout. initView reads the shared WorkoutSession singleton to fill
 * in the elapsed total time, the current action's title and the progress line, and asks the
 * activity to place the pause native ad. The close and restore icons both go through the
 * activity's back handling. The fragment's own back handler posts CodeHolder(1), which
 * ExerciseReadyFragment.onRestartWorkoutEvent handles by resuming the action. On destroy, a native
 * ad the activity marked as closed is reloaded and its flag is reset.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseExerciseFragment;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.CodeHolder;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.ui.action.WorkoutMainActivity;
import chest.fitness.master.workout.ui.action.contract.CategoryContract;
import chest.fitness.master.workout.ui.action.exercise.ActionTitleBinder;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.action.presenter.RestPresenter;
import chest.fitness.master.workout.ui.action.widget.ProgressLine;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DateUtils;

import com.fragment.support.back.BackPressHandler;
import com.squareup.otto.Subscribe;

public class ExercisePauseFragment extends BaseExerciseFragment implements CategoryContract, BackPressHandler {

    @BindView(R.id.tv_workout_pause_time)
    TextView mPauseTimeTv;
    @BindView(R.id.tv_workout_title)
    TextView mTitleTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.native_layout)
    FrameLayout mNativeLayout;

    @Override
    public boolean onBackPressed() {
        // Code 1 is the value onRestartWorkoutEvent in ExerciseReadyFragment maps to resumeAction.
        // This handler then returns false, whereas the ready fragment returns true after showing
        // its exit dialog.
        EventBus.post(new CodeHolder(1));
        return false;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exer_pause;
    }

    @Override
    protected void initView() {
        SportsAction action = WorkoutSession.getInstance().currentAction;
        // With no current action, nothing is bound and no ad is requested, so the layout keeps its
        // default contents.
        if (CommonUtils.isNotNull(action)) {
            mPauseTimeTv.setText(DateUtils.formatDuration(WorkoutSession.getInstance().totalTime));
            ActionTitleBinder.bindTitle(mTitleTv, action.getActionId());
            // The progress line gets the same index, progress and time arguments the ready
            // fragment passes, so the bar matches where the workout stopped.
            ActionTitleBinder.bindProgressLine(mProgressLine, WorkoutSession.getInstance().actionIndex,
                    WorkoutSession.getInstance().actionProgress, action.getTime());

            ((WorkoutMainActivity) getActivity()).showPauseNativeAd(mNativeLayout);
        }
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new RestPresenter();
    }

    @OnClick(R.id.ic_pause_close)
    public void onClose() {
        ((WorkoutMainActivity) getActivity()).onBackPressed();
    }

    /**
     * Behaves exactly like the close icon: both delegate to the activity's back press.
     */
    @OnClick(R.id.ic_pause_restore)
    public void onPauseRestore() {
        ((WorkoutMainActivity) getActivity()).onBackPressed();
    }

    @Subscribe
    public void onShowNative(String event) {
        // Only the TYPE_SHOW_NATIVE string shows the ad; other String events on the bus are
        // ignored here.
        if (TextUtils.equals(event, "TYPE_SHOW_NATIVE")) {
            ((WorkoutMainActivity) getActivity()).showPauseNativeAd(mNativeLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
        // The reload happens only after the ad was closed, and the flag is then cleared so the
        // next destroy does not reload it again.
        if (activity.pauseNativeClosed) {
            activity.pauseNativeAd.reload();
            activity.pauseNativeClosed = false;
        }
    }
}
