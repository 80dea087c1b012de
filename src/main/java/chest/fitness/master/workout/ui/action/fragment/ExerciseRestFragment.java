/*
 * Runs the rest screen shown between exercises: it counts the rest period down while showing the
 * next action's name, position and image, plus an ad when one is ready. initView reads the rest
 * length and next action from WorkoutSession, and initData starts both the presenter's countdown
 * and the circle view's own animation from that length. showCount stores each remaining value in
 * mCurrentTime, and pause, resume and add-time cancel or restart both counters from it, so the two
 * must always be restarted together. Skip and finishRest both hand off to the host activity's
 * onBackPressed.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseExerciseFragment;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.config.IconPath;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.CodeHolder;
import chest.fitness.master.workout.data.event.model.IntHolder;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.repository.SportsActionRepo;
import chest.fitness.master.workout.ui.action.WorkoutMainActivity;
import chest.fitness.master.workout.ui.action.contract.CourseDetailContract;
import chest.fitness.master.workout.ui.action.exercise.ActionTitleBinder;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.action.presenter.PrepareCountdownPresenter;
import chest.fitness.master.workout.ui.action.widget.CircleProgressAndTextView;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.util.TtsLanguageUtils;

import com.fragment.support.back.BackPressHandler;

/**
 * getActivity() is cast to WorkoutMainActivity in several methods, so this fragment must be hosted
 * by that activity.
 */
public class ExerciseRestFragment extends
  BaseExerciseFragment implements
  CourseDetailContract.CourseDetailViewContract, BackPressHandler {

  @BindView(R.id.tv_workout_rest_progress)
  CircleProgressAndTextView mCircleProgressTv;

  @BindView(R.id.tv_next_action_info)
  TextView mNextActionTv;

  @BindView(R.id.fiv_action)
  ImageView mActionFiv;

  @BindView(R.id.iv_music_switch)
  ImageView mMusicSwitchIv;

  @BindView(R.id.native_layout)
  FrameLayout mNativeLayout;

  /**
   * mRestTime is the full rest, fixed after initView; mCurrentTime is the remaining count that
   * every restart resumes from.
   */
  private int mRestTime = 0;
  private int mCurrentTime = 0;

  private SportsAction mNextAction;

  /**
   * Contract callback for the end of the rest; it leaves by the same path as the skip button.
   */
  @Override public void finishRest() {
    ((WorkoutMainActivity) getActivity()).onBackPressed();
  }

  /**
   * Only records and shows the value; the ring is driven separately by startCountDown.
   */
  @Override public void showCount(int count) {
    mCurrentTime = count;
    mCircleProgressTv.setText(count + "\"");
  }

  @Override public void speak(String text) {
    ChestApplication.getInstance().speak(text);
  }

  /**
   * CodeHolder(0) is posted whether or not the prompt was spoken, and the method returns false in
   * every case.
   */
  @Override public boolean onBackPressed() {
    if (!mRestFinished) {
      ChestApplication.getInstance()
        .speak(TtsLanguageUtils.getLocalizedString(R.string.tts_workout_rest_stop));
    }
    EventBus.post(new CodeHolder(0));
    return false;
  }

  /**
   * Returns the host activity, which is null while the fragment is not attached.
   */
  @Override public Context getContext() {
    return getActivity();
  }

  // While set, the rest-stop prompt is not spoken.
  private boolean mRestFinished;

  @Override protected int getLayoutId() {
    return R.layout.fragment_exer_rest;
  }

  @Override protected void initView() {
    super.initView();
    // Read once when the view is set up, so later changes to WorkoutSession do not reach this
    // screen.
    mRestTime = WorkoutSession.getInstance().restTime;
    mNextAction = WorkoutSession.getInstance().nextAction;
    // Starts the remaining count at the full rest, so a restart before any tick begins from the
    // whole period.
    mCurrentTime = mRestTime;
  }

  @Override protected void initData() {
    // The start prompt is spoken only on English devices, while the stop prompt in onBackPressed
    // has no such check.
    if (TtsLanguageUtils.isEnglishDevice()) {
      ChestApplication.getInstance().speak(TtsLanguageUtils.getLocalizedString(R.string.tts_workout_rest_start));
    }
    ((CourseDetailContract.CourseDetailPresenterContract) presenter).startCountdown(mRestTime);

    // The presenter's countdown and the ring start from the same value so the text and the ring
    // stay in step.
    mCircleProgressTv.startCountDown(mRestTime);
    mCircleProgressTv.setText(mRestTime + "\"");
    // Any exception in this block is swallowed and the steps after the failing one are skipped; a
    // null next action, for example, leaves the image, music icon and ad unset.
    try {
      // The shown position is actionIndex plus one: with actionIndex 2 and actionCount 10 the text
      // receives 3 and 10.
      String text = ResourceUtils.getString(R.string.workout_rest_next_action_name,
        String.valueOf(WorkoutSession.getInstance().actionIndex + 1),
        String.valueOf(WorkoutSession.getInstance().actionCount),
        SportsActionRepo.getActionName(mNextAction.getActionId()));
      mNextActionTv.setText(text);
      Bitmap bitmap =
        CommonUtils.loadAssetBitmap(IconPath.appendIconPath(mNextAction.getImagePath()));
      mActionFiv.setImageBitmap(bitmap);
      ActionTitleBinder.bind(mMusicSwitchIv);
      WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
      // The ad is shown only when it has loaded; otherwise the layout keeps the visibility its XML
      // gives it.
      if (activity.restNativeAd.isReady()) {
        mNativeLayout.setVisibility(View.VISIBLE);
        activity.restNativeAd.show(mNativeLayout);
        // Marks that this screen used the ad, so onDestroy reloads it.
        activity.restNativeClosed = true;
      }
    } catch (Exception ignored) {
    }
  }

  @Override protected MvpContract.MvpPresenter createPresenter() {
    return new PrepareCountdownPresenter();
  }

  @OnClick(R.id.view_skip) public void onSkip() {
    ((WorkoutMainActivity) getActivity()).onBackPressed();
  }

  @OnClick(R.id.add_time) public void onAddTime() {
    // Adds 20 to what is left, not to the full rest: with 12 remaining, both counters restart at
    // 32 and the ring then measures progress against 32.
    mCurrentTime += 20;
    ((CourseDetailContract.CourseDetailPresenterContract) presenter).startCountdown(mCurrentTime);

    mCircleProgressTv.startCountDown(mCurrentTime);
    mCircleProgressTv.setText(mCurrentTime + "\"");
  }

  @Override public void onDestroy() {
    ((CourseDetailContract.CourseDetailPresenterContract) presenter).stopTimers();
    super.onDestroy();
    // 结束Native广告
    WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();
    // Reloads only an ad this screen showed, so the next rest gets a fresh one, and clears the
    // flag so it reloads once.
    if (activity.restNativeClosed) {
      activity.restNativeAd.reload();
      activity.restNativeClosed = false;
    }
  }

  @OnClick(R.id.iv_music_switch) public void onMusicSwitch() {
    // MusicStatic defaults to true, so the first tap with no stored value turns music off;
    // IntHolder(0) announces off, IntHolder(1) on, and the icon's selected state mirrors the
    // stored value.
    boolean musicOn = PreferenceHelper.getInstance().getBoolean("MusicStatic", true);
    if (musicOn) {
      PreferenceHelper.getInstance().putBoolean("MusicStatic", false);
      mMusicSwitchIv.setSelected(false);
      EventBus.post(new IntHolder(0));
    } else {
      PreferenceHelper.getInstance().putBoolean("MusicStatic", true);
      mMusicSwitchIv.setSelected(true);
      EventBus.post(new IntHolder(1));
    }
  }

  @Override public void onPause() {
    // Because showCount keeps mCurrentTime, cancelling here lets onResume continue from the last
    // shown value rather than from the full rest.
    super.onPause();
    ((CourseDetailContract.CourseDetailPresenterContract) presenter).cancelCountdown();
  }

  @Override public void onResume() {
    super.onResume();
    ((CourseDetailContract.CourseDetailPresenterContract) presenter).startCountdown(mCurrentTime);
    // The ring is restarted as well, since its animation starts over from mCurrentTime and would
    // otherwise drift from the presenter's count.
    mCircleProgressTv.startCountDown(mCurrentTime);
    mCircleProgressTv.setText(mCurrentTime + "\"");
  }
}
