/*
 * Runs the actions of a workout one at a time from actionList, indexed by the 1-based
 * WorkoutSession.actionIndex. loadAction binds the action's frame animation, title, counters,
 * switch buttons and banner, then either starts the presenter's ready countdown or, when resuming,
 * calls beginAction to start the per-action ticker directly. Each tick lands in
 * showActionProgress, which animates the bar and speaks counts. Once the action's time is
 * exceeded, it opens the finish screen, a rest screen or the next action. WorkoutSession is shared
 * global state, and its index, progress, state and totals are read and written here. Pausing stops
 * the presenter timers, and resumption returns through onRestartWorkoutEvent.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ads.InterstitialAd;
import chest.fitness.master.workout.base.BaseExerciseFragment;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.CodeHolder;
import chest.fitness.master.workout.data.event.model.IntHolder;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.ui.action.WorkoutMainActivity;
import chest.fitness.master.workout.ui.action.contract.CourseListContract;
import chest.fitness.master.workout.ui.action.exercise.ActionTitleBinder;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.action.presenter.TrainingCountdownPresenter;
import chest.fitness.master.workout.ui.action.widget.ActionDialog;
import chest.fitness.master.workout.ui.action.widget.ProgressLine;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.FrameAnimationLoader;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.util.TtsLanguageUtils;
import chest.fitness.master.workout.util.analytics.AppsFlyerAnalytics;

import com.fragment.support.back.BackPressHandler;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ExerciseReadyFragment extends BaseExerciseFragment implements CourseListContract.CourseListDetailContract, BackPressHandler {

    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_workout_progress)
    TextView mWorkoutProgressTv;
    @BindView(R.id.progress_workout)
    ProgressBar mProgressBar;
    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_ready_countdown)
    TextView mActionCountDownTv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.tv_workout_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.iv_ready_music_switch)
    ImageView mMusicSwitchIv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * The action currently shown; it is replaced on every loadAction and read by the tick, click
     * and video handlers.
     */
    SportsAction action;
    /**
     * True when the action has a non-blank unit. Time-based actions count seconds and speak a
     * countdown, while rep-based ones speak each count.
     */
    private boolean isTimeBased;
    private AnimationDrawable animationDrawable;
    private ActionDialog exitDialog;
    /**
     * Set when the pause screen is shown so repeated pause requests open it only once;
     * onRestartWorkoutEvent clears it.
     */
    private boolean pauseRequested;
    /**
     * Guards against scheduling more than one auto-dismiss timer for the exit dialog; both the
     * timer and onPause reset it.
     */
    private boolean exitScheduled;

    /**
     * Holds the pending dialog-dismiss timer so onPause can cancel it with clear.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads the current action and refreshes the views; on failure the workout is closed.
     */
    private void loadAction(boolean isNewAction) {
        try {
            // actionIndex is 1-based, so index 1 reads the first element. Any exception here or
            // below is caught, and the workout is then closed.
            action = actionList.get(WorkoutSession.getInstance().actionIndex - 1);
            Logger.logWarning(TAG, action.toString());
            // A new action resets its progress to 0 and runs the ready countdown. A resumed action
            // keeps its stored progress and starts ticking immediately through beginAction.
            if (isNewAction) {
                WorkoutSession.getInstance().actionProgress = 0;
                ((CourseListContract.CourseListPresenterContract) presenter).startReadyCountdown(action, actionList.size());
            } else {
                beginAction();
            }
            ((CourseListContract.CourseListPresenterContract) presenter).startTotalTimer();

            isTimeBased = CommonUtils.isNotBlank(action.getUnit());
            if (isTimeBased) {
                // Time-based actions advance one unit per 1000 ms, which is also the progress
                // bar's animation length in showActionProgress.
                action.setDuration(1000);
            }
            // Published so the pause fragment can show this action's title and progress.
            WorkoutSession.getInstance().currentAction = action;
            /*动画播放*/
            {
                animationDrawable = FrameAnimationLoader.createFrameAnimation(action);
                mActionAnimIv.setImageDrawable(animationDrawable);
                startAnimation();
            }
            ActionTitleBinder.bindTitle(mActionTitleTv, action.getActionId());
            ActionTitleBinder.bindProgressText(mWorkoutProgressTv, 1, action.getTime(), isTimeBased);
            ActionTitleBinder.bindActionCount(mActionCountTv, WorkoutSession.getInstance().actionIndex, actionList.size());
            ActionTitleBinder.bindProgressLine(mProgressLine, WorkoutSession.getInstance().actionIndex,
                    WorkoutSession.getInstance().actionProgress, action.getTime());
            ActionTitleBinder.bindSwitchButtons(mLastView, mNextView, WorkoutSession.getInstance().actionIndex,
                    actionList.size());
            ActionTitleBinder.bindMusicSwitch(mMusicSwitchIv);

            // The banner is placed only if the activity reports it ready; otherwise onShowBanner
            // places it when TYPE_SHOW_BANNER arrives.
            if (((WorkoutMainActivity) getActivity()).isBannerReady()) {
                ((WorkoutMainActivity) getActivity()).setPrimaryAdLayout(mBannerLayout);
            }
        } catch (Exception ex) {
            // Both session singletons are reset before finishing, so a later workout does not
            // start from this broken state.
            CurrentCourse.getInstance().reset();
            WorkoutSession.getInstance().reset();
            ((WorkoutMainActivity) getActivity()).finish();
        }
    }

    /**
     * Pauses the workout; with showPauseScreen the pause screen is shown once.
     */
    private void pauseWorkout(boolean showPauseScreen) {
        // Uses the same IntHolder(0) that onMusicSwitch posts when switching music off, and only
        // if music is enabled.
        if (PreferenceHelper.getInstance().getBoolean("MusicStatic", true)) {
            EventBus.post(new IntHolder(0));
        }
        ChestApplication.getInstance().stopSpeaking();
        ((CourseListContract.CourseListPresenterContract) presenter).stopTimers();
        // With the pause screen, state is left to that screen. Without it, state becomes 5, which
        // lets a later SHOW_PAUSE event in onShowBanner open the screen.
        if (showPauseScreen) {
            if (!pauseRequested) {
                pauseRequested = true;
                fragmentHost.showFragment(WorkoutSession.getInstance().getStateFragment(5), true);
            }
        } else {
            WorkoutSession.getInstance().state = 5;
        }
    }

    /**
     * 启动动画
     */
    private void startAnimation() {
        // AnimationDrawable.start does nothing while it is running, so a running animation is
        // stopped first to make it restart from its first frame.
        if (CommonUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
    }

    /**
     * 点击下一个 或者自动走到下一个动作
     */
    private void goToNextAction() {
        ((CourseListContract.CourseListPresenterContract) presenter).stopActionTicker();
        // 总共有多少动作
        WorkoutSession session = WorkoutSession.getInstance();
        // The index stops at actionCount, so pressing next on the last action reloads that same
        // action with a new countdown.
        if (session.actionIndex < session.actionCount) {
            session.actionIndex++;
        }
        loadAction(true);
        // On reaching the last action, the completion interstitial is loaded ahead of time when
        // the configured frequency allows it and the ad is not already ready.
        if (WorkoutSession.getInstance().actionIndex == WorkoutSession.getInstance().actionCount) {
            WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
            if (AdsConfigModel.isWithinChance(ChestApplication.getAdConfig().completeFrequency)
                    && activity.completeInterAd != null && !activity.completeInterAd.isReady()) {
                InterstitialAd interstitialAd = activity.completeInterAd;
                interstitialAd.load(interstitialAd.listener);
            }
        }
    }

    /**
     * 继续动作
     */
    private void resumeAction() {
        // State 2 is time-based and 3 is rep-based, the same split used in beginAction and
        // onRestartWorkoutEvent.
        WorkoutSession.getInstance().state = isTimeBased ? 2 : 3;
        // Mirrors pauseWorkout: IntHolder(1) is the value onMusicSwitch posts when switching music
        // on.
        if (PreferenceHelper.getInstance().getBoolean("MusicStatic", true)) {
            EventBus.post(new IntHolder(1));
        }
        // Passing false skips the countdown and keeps actionProgress, so the ticker continues from
        // where it stopped.
        loadAction(false);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exer_ready;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // With an empty list, actionCount keeps its previous value and no progress ratios are
        // computed.
        if (CommonUtils.isNotEmpty(actionList)) {
            ((CourseListContract.CourseListPresenterContract) presenter).computeProgressRatios(actionList);
            WorkoutSession.getInstance().actionCount = actionList.size();
        }
    }

    @OnClick(R.id.img_action)
    public void gotoActionDetails() {
        // Pauses without showing the pause screen; state 5 remains, so SHOW_PAUSE can open it
        // later.
        pauseWorkout(false);
        Context context = getActivity();
        String videoId = action.getVideoPath();
        // Tries the YouTube app's URI scheme first. If no app handles it, the catch opens the same
        // video id as a web URL in a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            /*失败没有应用程序在设备上能够处理该意图,所以让用户在浏览器中打开视频*/
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId)));
        }
    }

    @Override
    protected void initView() {
        loadAction(true);

        // The dialog is created after loadAction, so it exists even when loading failed and the
        // activity is finishing.
        exitDialog = new ActionDialog();
        // Both buttons save the partial workout and leave; the close icon only closes the dialog.
        exitDialog.listener = new ReadyDialogListener(this);
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new TrainingCountdownPresenter();
    }

    @OnClick(R.id.btn_action_switch_last)
    public void onClickLastAction() {
        // Fast repeated clicks are ignored. The index is decremented only while it is above 0, and
        // the previous action starts with a fresh countdown.
        if (!isFastClick()) {
            ((CourseListContract.CourseListPresenterContract) presenter).stopActionTicker();
            WorkoutSession session = WorkoutSession.getInstance();
            if (session.actionIndex > 0) {
                session.actionIndex--;
            }
            loadAction(true);
        }
    }

    @OnClick(R.id.btn_action_switch_next)
    public void onClickNextAction() {
        if (!isFastClick()) {
            goToNextAction();
        }
    }

    @OnClick(R.id.layout_pause)
    public void onClickWorkoutPause() {
        // Records the click event before pausing with the pause screen shown.
        AppsFlyerAnalytics.getInstance().trackEvent("click_pause");
        pauseWorkout(true);
        getActivity();
    }

    @Override
    public void onDestroy() {
        // Animation and presenter timers are stopped before super.onDestroy, so no tick reaches
        // the view after teardown.
        if (CommonUtils.isNotNull(animationDrawable) && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        ((CourseListContract.CourseListPresenterContract) presenter).stopTimers();
        super.onDestroy();
    }

    /**
     * Toggles the music setting.
     */
    @OnClick(R.id.iv_ready_music_switch)
    public void onMusicSwitch() {
        // The MusicStatic preference defaults to true, so on first use this press turns music off.
        // The icon's selected state mirrors the stored value.
        if (PreferenceHelper.getInstance().getBoolean("MusicStatic", true)) {
            PreferenceHelper.getInstance().putBoolean("MusicStatic", false);
            mMusicSwitchIv.setSelected(false);
            EventBus.post(new IntHolder(0));
        } else {
            PreferenceHelper.getInstance().putBoolean("MusicStatic", true);
            mMusicSwitchIv.setSelected(true);
            EventBus.post(new IntHolder(1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // States 6 and 4 are the values passed to getStateFragment for the finish and rest
        // screens. In those states the fragment is not paused when it leaves the foreground.
        if (WorkoutSession.getInstance().state != 6 && WorkoutSession.getInstance().state != 4) {
            pauseWorkout(false);
        }
        // Clearing the flag and the disposables cancels a pending auto-dismiss, so the next back
        // press schedules a fresh 3000 ms timer.
        exitScheduled = false;
        if (exitDialog != null && exitDialog.isAdded()) {
            exitDialog.dismiss();
        }
        disposables.clear();
    }

    @Override
    public boolean onBackPressed() {
        // Only workout stage 1 shows the exit dialog and consumes the back press; any other stage
        // returns false.
        if (((WorkoutMainActivity) getActivity()).getWorkoutStage() == 1) {
            // The two-button text includes the latest reminder time when a reminder is pending;
            // otherwise the one-button text is used.
            if (ReminderClassRepo.isNextReminderPending()) {
                exitDialog.setAboveText(ResourceUtils.getString(R.string.workout_back_dialog_two_btn,
                        ReminderClassRepo.getLatestTimeText()));
            } else {
                exitDialog.setAboveText(ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn));
            }
            exitDialog.setContent(ChestApplication.getInstance().getString(R.string.workout_back_dialog_content));
            exitDialog.showDialog(getFragmentManager());
            // A second back press within 3 seconds shows the dialog again but adds no timer; the
            // first timer dismisses it at its own 3000 ms mark.
            if (!exitScheduled) {
                exitScheduled = true;
                Disposable disposable = Observable.just("").delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(target -> {
                            exitScheduled = false;
                            if (exitDialog != null && exitDialog.isAdded()) {
                                exitDialog.dismiss();
                            }
                        });
                disposables.add(disposable);
            }
            return true;
        }
        return false;
    }

    @Subscribe
    public void onRestartWorkoutEvent(CodeHolder holder) {
        // Any code first clears the pause guard and restores the running state: 2 for time-based
        // and 3 for rep-based actions. Codes other than 0, 1 and 2 do nothing more.
        pauseRequested = false;
        WorkoutSession.getInstance().state = isTimeBased ? 2 : 3;
        // Code 0 finishes the current action and moves on; codes 1 and 2 both resume the current
        // action without a countdown.
        if (holder.value == 0) {
            /*完成，继续下一个动作*/
            goToNextAction();
        } else if (holder.value == 1) {
            resumeAction();
        } else if (holder.value == 2) {
            resumeAction();
        }
    }

    @Subscribe
    public void onShowBanner(String event) {
        if (TextUtils.equals(event, "TYPE_SHOW_BANNER")) {
            ((WorkoutMainActivity) getActivity()).setPrimaryAdLayout(mBannerLayout);
        } else if (TextUtils.equals(event, "SHOW_PAUSE") && WorkoutSession.getInstance().state == 5) {
            pauseWorkout(true);
        }
    }

    /*每个动作之间的休息时间
     * 每个正式动作的进度条显示*/
    @Override
    public void showActionProgress() {
        // actionProgress is the tick count for this action: seconds for time-based actions,
        // repetitions otherwise.
        int seconds = WorkoutSession.getInstance().actionProgress;
        if (seconds <= action.getTime()) {
            /*完成时间训练和数量训练之间的进度*/
            ValueAnimator progressAnimator = ValueAnimator.ofInt(mProgressBar.getProgress(), seconds * 1000);
            progressAnimator.addUpdateListener(new ReadyProgressListener(this));
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.setDuration(action.getDuration());
            progressAnimator.start();
            /*倒计时读秒*/
            if (isTimeBased) {
                // With a time of 30: tick 26 speaks the localized countdown cue, 28 says "3", 29
                // says "2" and 30 says "1". Every other tick, including 27, posts IntHolder(6).
                if (seconds == action.getTime()) {
                    ChestApplication.getInstance().speak(Integer.toString(1));
                } else if (seconds == action.getTime() - 1) {
                    ChestApplication.getInstance().speak(Integer.toString(2));
                } else if (seconds == action.getTime() - 2) {
                    ChestApplication.getInstance().speak(Integer.toString(3));
                } else if (seconds == action.getTime() - 4) {
                    ChestApplication.getInstance().speak(TtsLanguageUtils.getLocalizedString(R.string.tts_workout_countdown_3_s));
                } else {
                    EventBus.post(new IntHolder(6));
                }
            } else {
                //每次数量+1 读数
                ChestApplication.getInstance().speak(Integer.toString(seconds));
            }
            /*监视器进度文字*/
            ActionTitleBinder.bindProgressText(mWorkoutProgressTv, seconds, action.getTime(), isTimeBased);
        } else if (seconds == action.getTime() + 1 && isTimeBased) {
            EventBus.post(new IntHolder(4));
        } else if (seconds > action.getTime() + 1) {
            /*动作已经完成，动作标记*/
            WorkoutSession.getInstance().finishedCount++;
            boolean noMoreAction = CommonUtils.isEmpty(actionList)
                    || WorkoutSession.getInstance().actionIndex == actionList.size();
            if (noMoreAction) {
                EventBus.post("CLOSE_WINDOW");
                if (PreferenceHelper.getInstance().getBoolean("MusicStatic", true)) {
                    EventBus.post(new IntHolder(2));
                }
                ((CourseListContract.CourseListPresenterContract) presenter).stopTimers();
                fragmentHost.showFragment(WorkoutSession.getInstance().getStateFragment(6), true);
            } else {
                // A rest of 0 skips the rest screen and starts the next action's countdown
                // immediately.
                boolean ignoreRest = action.getRest() == 0;
                if (ignoreRest) {
                    goToNextAction();
                } else {
                    /*在休息之间整理数据。*/
                    WorkoutSession.getInstance().restTime = action.getRest();
                    if (CommonUtils.isNotEmpty(actionList)) {
                        // Because actionIndex is 1-based, reading at actionIndex gives the
                        // following action, which is shown during the rest.
                        WorkoutSession.getInstance().nextAction = actionList.get(WorkoutSession.getInstance().actionIndex);
                    }
                    fragmentHost.showFragment(WorkoutSession.getInstance().getStateFragment(4), true);
                }
            }
        }
        //*进步条*
        ActionTitleBinder.bindProgressLine(mProgressLine, WorkoutSession.getInstance().actionIndex,
                WorkoutSession.getInstance().actionProgress, action.getTime());
    }

    /*在1秒到5秒自旋倒计时*/
    @Override
    public void showCount(int count) {
        // Any countdown value hides the progress text and empties the bar until beginAction shows
        // it again.
        mWorkoutProgressTv.setVisibility(View.INVISIBLE);
        mProgressBar.setProgress(0);
        TextView tv = mActionCountDownTv;
        Context context = tv.getContext();
        switch (count) {
            case 0:
                tv.setVisibility(View.INVISIBLE);
                break;
            // Counts 5 and 10 show the static ready text at 34 sp with full alpha and scale,
            // without the countdown animation.
            case 5:
            case 10:
                tv.setText(context.getString(R.string.workout_ready_count_down));
                tv.setVisibility(View.VISIBLE);
                tv.setTextSize(34);
                tv.setAlpha(1);
                tv.setScaleX(1);
                tv.setScaleY(1);
                break;
            // Counts 4, 3, 2 and 1 show "3", "2", "1" and the go text, so the display runs one
            // below the count. Values 6 to 9 change only the progress text and bar.
            case 1:
                tv.setText(context.getString(R.string.workout_go_count_down));
                tv.setVisibility(View.VISIBLE);
                tv.setTextSize(56);
                ActionTitleBinder.animateCountDown(tv);
                break;
            case 2:
                tv.setText(String.valueOf(1));
                tv.setVisibility(View.VISIBLE);
                tv.setTextSize(76);
                ActionTitleBinder.animateCountDown(tv);
                break;
            case 3:
                tv.setText(String.valueOf(2));
                tv.setVisibility(View.VISIBLE);
                tv.setTextSize(76);
                ActionTitleBinder.animateCountDown(tv);
                break;
            case 4:
                tv.setText(String.valueOf(3));
                tv.setVisibility(View.VISIBLE);
                tv.setTextSize(76);
                ActionTitleBinder.animateCountDown(tv);
                break;
        }
    }

    @Override
    public void speak(String text) {
        ChestApplication.getInstance().speak(text);
    }

    /**
     * 一个健身动作加载完成后执行的结果
     */
    @Override
    public void beginAction() {
        // Ends the countdown display and starts the ticker whose updates arrive in
        // showActionProgress. The running state is set after the ticker starts.
        mActionCountDownTv.setVisibility(View.INVISIBLE);
        mWorkoutProgressTv.setVisibility(View.VISIBLE);
        startAnimation();
        ((CourseListContract.CourseListPresenterContract) presenter).startActionTicker(action);
        WorkoutSession.getInstance().state = isTimeBased ? 2 : 3;
    }

    @Override
    public void showTotalTime(String time) {
        mTotalTimeTv.setText(time);
    }

    /**
     * Saves the workout as unfinished and closes it. The record takes the elapsed time in
     * milliseconds, using a long product so large totals do not overflow int.
     */
    final void finishWorkout() {
        ChestApplication.setParticipated(true);
        Logger.logWarning("workoutmain", ChestApplication.isParticipated() + "");
        {
            EventBus.post("PARTICIPATE_COURSE");
            getActivity();
            CourseRecord record = WorkoutSession.getInstance().courseRecord;
            record.setTime(WorkoutSession.getInstance().totalTime * 1000L);
            {
                // Calories scale the course calories per planned second by the elapsed seconds: 300
                // over 600, 120 seconds gives 60. A course time of 0 makes this infinite or NaN.
                double calories = (double) WorkoutSession.getInstance().calories / WorkoutSession.getInstance().courseTime
                        * WorkoutSession.getInstance().totalTime;
                // The session keeps the rounded-up value while the record gets the truncated one:
                // 60.4 becomes 61 and 60.
                WorkoutSession.getInstance().calories = (int) Math.ceil(calories);
                Logger.logWarning("WorkoutComplete" + " -- calculateCalories", "Calories == " + calories);
                record.setCalories((int) calories);
            }
            // Marks the record as not finished before it is upserted. The record is read and saved
            // before the session singletons are reset.
            record.setFinish(false);
            record.setCourseType(record.getCourseType());
            WorkoutSession.getInstance().courseRecord = record;
            CourseRecordRepo.upsert(record);
            CurrentCourse.getInstance().reset();
            WorkoutSession.getInstance().reset();
            ((WorkoutMainActivity) getActivity()).finish();
        }
    }
}
