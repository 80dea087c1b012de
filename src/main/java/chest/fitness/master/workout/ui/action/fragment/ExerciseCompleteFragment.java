/*
 * Runs the workout-complete screen, reading every total from the WorkoutSession singleton.
 * initView prepares the window, hands ads to the host activity, speaks a completion line, fills
 * the result views and may start the figure animation; an interstitial calls back into onAdClosed,
 * which starts the same animation. The ReminderPresenter later calls showTrainingData,
 * showExperience, showReminderTime and setReminderVisibility to refresh the page. Leaving through
 * onClose or the back key saves the reminder, opens TrainRecordingActivity, resets CurrentCourse
 * and WorkoutSession and finishes the activity, so all session reads must happen before those
 * resets.
 */
package chest.fitness.master.workout.ui.action.fragment;

import io.reactivex.Observable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseMvpFragment;
import chest.fitness.master.workout.base.MvpContract.MvpPresenter;
import chest.fitness.master.workout.base.MvpContract.MvpView;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.ui.action.TrainRecordingActivity;
import chest.fitness.master.workout.ui.action.WorkoutMainActivity;
import chest.fitness.master.workout.ui.action.contract.ActionContracts;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;
import chest.fitness.master.workout.ui.action.presenter.ReminderPresenter;
import chest.fitness.master.workout.ui.action.exercise.ActionTitleBinder;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.health.widget.AddWeightDiaLog;
import chest.fitness.master.workout.ui.main.state.GuideState;
import chest.fitness.master.workout.ui.share.ShareCardView;
import chest.fitness.master.workout.util.AnimationUtils;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.util.SubscriptionUtils;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;
import chest.fitness.master.workout.util.analytics.AppsFlyerAnalytics;

import com.fragment.support.back.BackPressHandler;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as ad listener, presenter view and back-press handler at once, so ad callbacks, presenter
 * callbacks and the back key all land on this one instance.
 */
public class ExerciseCompleteFragment extends BaseMvpFragment implements PlaybackListener
        , MvpView
        , ActionContracts.TrainingDetailContract
        , BackPressHandler {
    private static final String SCALE_X = "scaleX";
    private static final String SCALE_Y = "scaleY";

    @BindView(R.id.txt_time)
    TextView mCompleteTimeTv;
    @BindView(R.id.txt_group)
    TextView mCompleteGroupTv;
    @BindView(R.id.txt_kcal)
    TextView mCompleteKcalTv;
    @BindView(R.id.share_card)
    ShareCardView mShareCardView;
    @BindView(R.id.complete_type_tet)
    TextView mCompleteTypeTet;
    @BindView(R.id.complete_day_tet)
    TextView mCompleteDayTet;
    @BindView(R.id.reminder_layout)
    RelativeLayout mReminderLayout;
    @BindView(R.id.reminder_time)
    TextView mReminderTime;
    @BindView(R.id.complete_reminder_switch)
    SwitchCompat mCompleteReminderSwitch;
    @BindView(R.id.complete_motion_woman)
    ImageView mCompleteMotionWoman;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.ivLight)
    RadioButton mIvLight;
    @BindView(R.id.ivModerate)
    RadioButton mIvModerate;
    @BindView(R.id.ivHard)
    RadioButton mIvHard;
    /**
     * Kept so a new run of playScaleAnimation can cancel the previous one instead of running two
     * update streams at once.
     */
    private ValueAnimator motionAnimator;
    /**
     * Set from the summary's totalDays only when that string is non-empty; otherwise it stays 0.
     */
    private int totalDays = 0;
    // 总消耗的卡路里
    private String kcalText = "0";
    /**
     * Filled from the session's current action in showTrainingData.
     */
    private String exerciseName = "";
    /**
     * Number of record groups counted this week; compared with planWeekDays to decide whether the
     * session needs an update.
     */
    private int finishedWeekDays = 0;
    /**
     * The plan's days per week; finishing that many days this week earns the week reward.
     */
    private int planWeekDays = 0;
    /**
     * Copied from the summary's isTodayFirst and passed on in onClose only when the last day of
     * the course is finished.
     */
    private boolean startWithAnimation;
    /**
     * The 500 ms share-card timer; disposed in onDestroyView so its consumer does not run after
     * the views are released.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Holds the value from the latest showExperience call, while totalProgress keeps the running sum
     * of every call.
     */
    private int lastProgress = 0;//获取上一次的数量
    private int totalProgress = 0;
    /**
     * Set only when the weight dialog reports success through the event bus.
     */
    private boolean weightUpdated = false;
    /**
     * Holds the label of the last difficulty tapped; it is sent to analytics once, when the view
     * is destroyed, and only if one was chosen.
     */
    private String difficultyTag;
    /**
     * Kept so the share listeners can reach the open bottom sheet.
     */
    BottomSheetDialog shareDialog;

    /**
     * Cancels and detaches any running view animation, so a button that pulsed earlier stops
     * before another one starts.
     */
    private static void clearViewAnimation(View v) {
        Animation animation = v.getAnimation();
        if (animation != null) {
            animation.cancel();
            v.setAnimation(null);
        }
    }

    /**
     * Sends the back key down the same save-and-leave path as the toolbar back button, so neither
     * can skip saving the reminder or resetting the session.
     */
    @Override
    public final boolean onBackPressed() {
        onClose();
        return true;
    }

    @Override
    public final void onAdLoaded() {

    }

    /**
     * Called by the presenter with the day's summary; a null summary leaves the page unchanged.
     */
    @Override
    public final void showTrainingData(TrainingSummary summary) {
        boolean isNull = summary == null;
        if (!isNull) {
            startWithAnimation = summary.isTodayFirst;
            String days = summary.totalDays;
            // Integer.parseInt throws on any non-numeric text, so only the empty case is guarded
            // here.
            if (!TextUtils.isEmpty(days)) {
                totalDays = Integer.parseInt(days);
            }
            // The preference starts as true, is turned off on the first completion, and its old
            // value goes into the analytics event as USER_CLICK_FIRST.
            boolean firstComplete = PreferenceHelper.getInstance().getBoolean("FIRST_START_WORKOUT_COMPLETE", true);
            if (firstComplete) {
                PreferenceHelper.getInstance().putBoolean("FIRST_START_WORKOUT_COMPLETE", false);
            }
            int courseType = WorkoutSession.getInstance().course.getCourseType();
            int courseId = WorkoutSession.getInstance().course.getCourseId();
            Map<String, Object> params = new HashMap<>();
            params.put("COURSE_TYPE", courseType);
            params.put("COURSE_NAME", SportsCourseRepo.getCourseName(courseType));
            params.put("COURSE_ID", courseId);
            params.put("USER_CLICK_FIRST", firstComplete);
            AnalyticsTracker.dispatch("page_complete", params);
            kcalText = String.valueOf(WorkoutSession.getInstance().calories);
            // The week's finished days come from counting the summary's course records.
            finishedWeekDays = ActionTitleBinder.countGroups(summary.courseRecords);
            exerciseName = WorkoutSession.getInstance().currentAction.getName();
            updateResultViews();
            // Unlike totalDays, continuousDays is parsed with no empty check, so an empty or
            // non-numeric value throws here.
            WorkoutSession.getInstance().keepDays = Integer.parseInt(summary.continuousDays);
            planWeekDays = summary.weekDays;
            // For example, 3 finished days against a 3-day plan sets needUpdate to true; 2 of 3
            // leaves it false.
            WorkoutSession.getInstance().needUpdate = finishedWeekDays == planWeekDays;
            ((ActionContracts.TrainingPresenterContract) presenter).awardExperience();
            // Waits 500 ms, then runs the consumer on the main thread, since it works with this
            // fragment's views.
            disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new ShareCardPrepareConsumer(this));
            Logger.log(mContext, summary);
        }
    }

    /**
     * Once the interstitial that initView showed is closed, the figure animation starts.
     */
    @Override
    public final void onAdClosed() {
        playScaleAnimation();
    }

    /**
     * Shrinks the figure image from 1.4 to 1 times its size over 3 seconds while it plays its
     * frame animation, and drives a 0 to 1 linear value animator over the same 3 seconds.
     */
    private void playScaleAnimation() {
        // Cancelling first lets the ad close, the course-day branch in initView and
        // onRestartAnimation all restart the animation without stacking animators.
        if (motionAnimator != null && motionAnimator.isRunning()) {
            motionAnimator.cancel();
        }
        //缩放动画
        AnimatorSet scaleSet = new AnimatorSet();
        // Both axes run from 1.4 to 1 and are played together, so the image shrinks evenly.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mCompleteMotionWoman, SCALE_X, 1.4f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mCompleteMotionWoman, SCALE_Y, 1.4f, 1f);
        scaleSet.setDuration(3000);
        scaleSet.play(animatorX).with(animatorY);
        scaleSet.start();
        // The value animator is created before its listener is attached and is started last, after
        // the frame animation is already running.
        motionAnimator = ValueAnimator.ofFloat(0f, 1f);
        //图片逐帧动画
        this.mCompleteMotionWoman.setImageResource(R.drawable.run_woman);
        // The run_woman drawable must be an animation list, otherwise this cast throws.
        AnimationDrawable animation = (AnimationDrawable) this.mCompleteMotionWoman.getDrawable();
        animation.start();
        // The listener is created with this fragment, which gives it access to the fragment's
        // views.
        motionAnimator.addUpdateListener(new CompleteAnimationListener(this));
        motionAnimator.setInterpolator(new LinearInterpolator());
        motionAnimator.setDuration(3000);
        motionAnimator.start();
    }

    @Override
    public final Context getContext() {
        return this.getActivity();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_exer_complete;
    }

    @Override
    protected final void onPrepare() {
        super.onPrepare();
    }

    /**
     * The host must be WorkoutMainActivity; every step here casts getActivity() to it.
     */
    @Override
    protected final void initView() {
        WorkoutMainActivity homeActivity = (WorkoutMainActivity) getActivity();
        WindowManager.LayoutParams params = homeActivity.getWindow().getAttributes();
        // Clearing the fullscreen and no-limits flags puts the page back under the normal system
        // bars.
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        homeActivity.getWindow().setAttributes(params);
        homeActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ((WorkoutMainActivity) getActivity()).onShowCompletePage();
        ((WorkoutMainActivity) getActivity()).setPageCompleted(true);
        WorkoutMainActivity adActivity = (WorkoutMainActivity) getActivity();
        // The interstitial is shown only when it exists and is ready; with this fragment as its
        // listener, closing it triggers playScaleAnimation.
        if (adActivity.completeInterAd != null && adActivity.completeInterAd.isReady()) {
            adActivity.completeInterAd.listener = this;
            adActivity.completeInterAd.show();
        }
        // When a banner is ready, it is taken out of the activity's other ad containers and shown
        // in this page's banner layout instead.
        if (((WorkoutMainActivity) getActivity()).isBannerReady()) {
            WorkoutMainActivity bannerActivity = (WorkoutMainActivity) getActivity();
            if (bannerActivity.secondaryAdLayout != null) {
                bannerActivity.secondaryAdLayout.removeAllViews();
            }
            if (bannerActivity.tertiaryAdLayout != null) {
                bannerActivity.tertiaryAdLayout.removeAllViews();
            }
            bannerActivity.primaryAdLayout = mBannerLayout;
            bannerActivity.primaryAdLayout.setVisibility(View.VISIBLE);
            bannerActivity.bannerAd.show(bannerActivity.primaryAdLayout);
        }
        String description = getResources().getString(R.string.tts_workout_complete);
        ChestApplication.getInstance().speak(description);
        // 界面数据设置
        if (WorkoutSession.getInstance().course != null) {
            // With a course present the result views can be filled right away; the presenter may
            // refill them later through showTrainingData and showExperience.
            updateResultViews();
            int continuousDay = WorkoutSession.getInstance().course.getCourseId()+1;
            // The day number is the course id plus one; on a multiple of 7 (for example course id
            // 6, day 7) this branch starts no animation, and on any other day the figure animation
            // plays at once.
            if (continuousDay % 7 == 0) {
                int weekPoint = continuousDay / 7;
                int weekCount = 4;
                if (weekPoint > 1 && 4 % weekPoint ==0) {
                    int ratio = 4 / weekPoint;
                    weekPoint = weekPoint / ratio;
                    weekCount = weekCount / ratio;
                }
                String weekCourse = String.valueOf(weekPoint).concat("/").concat(String.valueOf(weekCount));
                if (weekPoint == weekCount) {
                    weekCourse = getString(R.string.common_all);
                }
            } else {
                playScaleAnimation();
            }
            // A non-zero count from the presenter turns the reminder switch on and asks the
            // presenter to fill in the saved time.
            int trainingCount = ((ActionContracts.TrainingPresenterContract) presenter)
                    .loadReminderState();
            if (trainingCount != 0) {
                mCompleteReminderSwitch.setChecked(true);
                ((ActionContracts.TrainingPresenterContract) presenter).fillReminderTime();
            }
        } else {
            // Without a course there is nothing to show, so both session singletons are reset and
            // the activity closes.
            CurrentCourse.getInstance().reset();
            WorkoutSession.getInstance().reset();
            ((WorkoutMainActivity) getActivity()).finish();
        }
    }

    /**
     * Needs a non-null session course; it writes the result totals, the course name, the day title
     * and the share card texts.
     */
    private void updateResultViews() {
        mCompleteTimeTv.setText(DateUtils.formatDuration(WorkoutSession.getInstance().courseTime));
        mCompleteGroupTv.setText(String.valueOf(WorkoutSession.getInstance().finishedCount));
        mCompleteKcalTv.setText(kcalText);
        int index = WorkoutSession.getInstance().course.getCourseType();
        mCompleteTypeTet.setText(SportsCourseRepo.getCourseName(index));
        // The day in the title is capped at 30: course id 4 shows day 5, and course id 35 shows
        // day 30.
        String dayTitle = ResourceUtils.getString(R.string.tool_day_title, WorkoutSession.getInstance().course.getCourseType() + 1
                , Math.min(WorkoutSession.getInstance().course.getCourseId(), 29) + 1);
        mCompleteDayTet.setText(dayTitle);
        ShareCardView shareCardView = this.mShareCardView;
        // The share card title uses the uncapped day, so course id 35 shows day 36 there.
        String day = String.valueOf(WorkoutSession.getInstance().course.getCourseId() + 1);
        shareCardView.mShareTitleTv.setText(ResourceUtils.getString(R.string.share_card_title, day));
        String time = DateUtils.formatDuration(WorkoutSession.getInstance().courseTime);
        shareCardView.mShareTimeTv.setText(time);
        shareCardView.mShareKcalTv.setText(ResourceUtils.getString(R.string.share_unit_kcal, kcalText));
    }

    /**
     * If the base resume throws, the session is reset and the activity closes instead of showing a
     * broken page.
     */
    @Override
    protected final void onResumeSafely() {
        try {
            super.onResumeSafely();
        } catch (Exception e) {
            CurrentCourse.getInstance().reset();
            WorkoutSession.getInstance().reset();
            ((WorkoutMainActivity) getActivity()).finish();
        }
    }

    @Override
    public final boolean isReminderChecked() {
        // The state comes straight from the reminder switch being checked.
        return mCompleteReminderSwitch.isChecked();
    }

    @Override
    public final void setReminderVisibility(int visibility) {
        mReminderLayout.setVisibility(visibility);
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    protected final MvpPresenter createPresenter() {
        return new ReminderPresenter();
    }

    /**
     * Public entry point that replays the figure animation, cancelling one already running.
     */
    public final void onRestartAnimation() {
        playScaleAnimation();
    }

    /**
     * For example, calls with 10 and then 5 leave lastProgress at 5 and totalProgress at 15; the
     * result views are then redrawn.
     */
    @Override
    public final void showExperience(int experience) {
        lastProgress = experience;
        totalProgress += experience;
        updateResultViews();
    }

    /**
     * Pads hour and minute to two digits, so 7 and 5 show as 07:05.
     */
    @Override
    public final void showReminderTime(int hour, int minute) {
        String h = String.valueOf(hour);
        String m = String.valueOf(minute);
        if (h.length() < 2) {
            h = "0".concat(h);
        }
        if (m.length() < 2) {
            m = "0".concat(m);
        }
        mReminderTime.setText(h.concat(":").concat(m));
    }

    /**
     * Opens the weight dialog; success comes back through onReceive.
     */
    @OnClick(R.id.complete_current_layout)
    public void onClickCurrentLayout() {
        AddWeightDiaLog weightDiaLog = new AddWeightDiaLog();
        weightDiaLog.show(getFragmentManager(), "");
        AppsFlyerAnalytics.getInstance().trackEvent("CLICK_COMPLETE_WEIGHT");
    }

    /**
     * Builds a new bottom sheet on each tap and keeps it in shareDialog; each share button gets
     * its own listener holding this fragment.
     */
    @OnClick(R.id.iv_toolbar_share)
    public void onClickShare() {
        BottomSheetDialog dialog = new BottomSheetDialog((WorkoutMainActivity) getActivity());
        shareDialog = dialog;
        View view = View.inflate((WorkoutMainActivity) getActivity(), R.layout.widget_share_bottom_dialog, null);
        //分享事件
        view.findViewById(R.id.iv_success_facebook).setOnClickListener(new FacebookShareListener(this));
        view.findViewById(R.id.ic_success_inc).setOnClickListener(new InstagramShareListener(this));
        view.findViewById(R.id.ic_success_twitter).setOnClickListener(new TwitterShareListener(this));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The reminder is saved first, while the presenter still has the switch state.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        ((ActionContracts.TrainingPresenterContract) presenter).saveReminderTime();
        // The course fields are read here, before the singletons are reset further down.
        int courseType = WorkoutSession.getInstance().course.getCourseType();
        int totalDay = SportsCourseRepo.getContinuousDays(courseType);
        int courseId = WorkoutSession.getInstance().course.getCourseId();
        Intent newIntent = new Intent((WorkoutMainActivity) getActivity(), TrainRecordingActivity.class);
        // When the course id plus one equals the course type's total days, the last day is
        // finished and the next screen also gets the animation flag, the health-page flag and a
        // GuideState.
        if (totalDay == (courseId + 1)) {
            newIntent.putExtra("START_WITH_ANIMATION", startWithAnimation);
            GuideState guideState = new GuideState();
            guideState.continuousDays = totalDay;
            guideState.courseType = courseType;
            newIntent.putExtra("GO_HEALTH_PAGE", true);
            newIntent.putExtra("COMPLETE_COURSE", guideState);
        }
        newIntent.putExtra("EXTRA_IS_TOP", false);
        startActivity(newIntent);
        // Resets happen only after the intent has been built and started, since building it reads
        // the session course.
        CurrentCourse.getInstance().reset();
        WorkoutSession.getInstance().reset();
        ((WorkoutMainActivity) getActivity()).finish();
    }

    /**
     * Disposes the share-card timer and reports the chosen difficulty, if any, exactly once per
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SubscriptionUtils.disposeQuietly(disposable);
        // Nothing is sent when no difficulty button was tapped.
        if (!TextUtils.isEmpty(difficultyTag)) {
            Map<String, Object> params = new HashMap<>();
            params.put("USER_CLICK_DIFFICULTY", difficultyTag);
            AnalyticsTracker.dispatch("select_difficulty", params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Receives string events from the Otto bus; only UPDATE_WEIGHT_DIALOG is handled, and other
     * strings are ignored.
     */
    @Subscribe
    public void onReceive(String event) {
        if (TextUtils.equals(event, "UPDATE_WEIGHT_DIALOG")) {
            this.weightUpdated = true;
            Toast.makeText(getContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops any speech in progress and posts the week-plan and participation events each time the
     * page stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        ChestApplication.getInstance().stopSpeaking();
        EventBus.post("WEEK_PLAN_CHANGE");
        EventBus.post("PARTICIPATE_COURSE");
    }

    /**
     * All three difficulty buttons share this handler; the last tap decides the value of
     * difficultyTag.
     */
    @OnClick({R.id.ivLight, R.id.ivModerate, R.id.ivHard})
    public void onViewClicked(View view) {
        // All pulses are cleared first, so only the button just tapped keeps pulsing.
        clearViewAnimation(mIvLight);
        clearViewAnimation(mIvModerate);
        clearViewAnimation(mIvHard);
        switch (view.getId()) {
            case R.id.ivLight:
                // easy
                difficultyTag = getString(R.string.workout_feel_light);
                mIvLight.startAnimation(AnimationUtils.createPulseAnimation());
                break;
            case R.id.ivModerate:
                difficultyTag = getString(R.string.workout_feel_moderate);
                mIvModerate.startAnimation(AnimationUtils.createPulseAnimation());
                break;
            case R.id.ivHard:
                difficultyTag = getString(R.string.workout_feel_hard);
                mIvHard.startAnimation(AnimationUtils.createPulseAnimation());
                break;
            default:
                break;
        }
    }
}
