/*
 * Shows the exercises of the course held in CurrentCourse and lets the user preview one or start
 * the workout. initData reads intent flags and copies the course's calories and time into
 * WorkoutSession. It loads the action list from ActionListPresenter, or every stored action in
 * text-image mode, and sends an analytics event; with no course it finishes. initViews fills the
 * title and list, may load a banner, and starts the enter transition that initData postponed.
 * Tapping a row opens ActionDetailsActivity, the start button opens WorkoutMainActivity, and back
 * goes through a confirm dialog.
 */
package chest.fitness.master.workout.ui.action;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ads.BannerAd;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.base.ActivityLauncher;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.SportsActionRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.recyclerview.click.RecyclerItemClickListener;
import chest.fitness.master.workout.ui.ActionPositionExtra;
import chest.fitness.master.workout.ui.action.adapter.ExerciseActionAdapter;
import chest.fitness.master.workout.ui.action.contract.CourseActionContract;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.ui.action.presenter.ActionListPresenter;
import chest.fitness.master.workout.ui.action.widget.ActionDialog;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkoutDetailsActivity extends BaseMvpActivity implements CourseActionContract.CourseActionDetailContract {

    @BindView(R.id.recycler_action)
    RecyclerView mActionRecycler;
    @BindView(R.id.training_program_back)
    ImageView mBack;
    @BindView(R.id.training_program_title)
    TextView mTitle;
    @BindView(R.id.button_start)
    FrameLayout mStartView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    private LinearLayoutManager layoutManager;
    private ExerciseActionAdapter exerciseAdapter;
    /**
     * Filled in initData and stored in CurrentCourse before either the details or the workout
     * screen opens; stays null when no course is set.
     */
    private List<SportsAction> actions;
    private SportsCourse sportsCourse;
    private BannerAd bannerView;
    private boolean isFirst;
    private boolean isTextImage;
    /**
     * Read from the intent and only sent along with the start-click analytics event.
     */
    private String startType;
    /**
     * Created once in initViews and reused on every back press.
     */
    private ActionDialog backDialog;

    @Subscribe public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_workout_details;
    }

    @Override
    protected final void initData() {
        super.initData();
        // The enter transition is postponed here; initViews starts it once the list is set up.
        supportPostponeEnterTransition();
        // Without an intent the three flags keep their defaults: startType null and both booleans
        // false.
        if (CommonUtils.isNotNull(getIntent())) {
            startType = getIntent().getStringExtra("EXTRA_WORKOUT_DETAILS_START_TYPE");
            isFirst = getIntent().getBooleanExtra("EXTRA_IS_FIRST", false);
            isTextImage = getIntent().getBooleanExtra("EXTRA_IS_TEXT_IMAGE", false);
        }
        // The course is taken from the CurrentCourse singleton rather than the intent; if it is
        // null the else branch finishes the screen.
        sportsCourse = CurrentCourse.getInstance().course;
        if (CommonUtils.isNotNull(sportsCourse)) {
            Logger.logWarning(TAG, sportsCourse.toString());
            // Calories and course time are copied into WorkoutSession here, before the user
            // starts; the time is cast to int.
            WorkoutSession.getInstance().calories = sportsCourse.getCalories();
            WorkoutSession.getInstance().courseTime = (int) sportsCourse.getCourseTime();
            // Text-image mode lists every stored action instead of only this course's actions.
            if (isTextImage) {
                actions = SportsActionRepo.getDao().loadAll();
            } else {
                actions = ((CourseActionContract.CourseActionPresenterContract) presenter).getCourseActions(sportsCourse);
            }
            // Whether this is the first time any details page has been opened, not the intent extra.
            boolean firstDetailsOpen = PreferenceHelper.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS", true);
            if (firstDetailsOpen) {
                PreferenceHelper.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS", false);
            }
            int courseType = sportsCourse.getCourseType();
            int courseId = sportsCourse.getCourseId();
            Map<String, Object> map = new HashMap<>();
            map.put("COURSE_TYPE", courseType);
            map.put("COURSE_NAME", SportsCourseRepo.getCourseName(courseType));
            map.put("COURSE_ID", courseId);
            map.put("USER_CLICK_FIRST", firstDetailsOpen);
            // USER_CLICK_FIRST carries the stored first-open flag as it was before it was cleared
            // above.
            AnalyticsTracker.dispatch("page_coursedetail", map);
        } else {
            // Finishing leaves sportsCourse null, and initViews checks for that before touching
            // it.
            finish();
        }
    }

    @Override
    protected final void initViews() {
        setLightStatusBar(false);
        backDialog = new ActionDialog();
        backDialog.listener = new RestDialogClickListener(this);
        if (CommonUtils.isNotNull(sportsCourse)) {
            // Both numbers are shown one-based, and the day is capped at 30: course type 0 with id
            // 35 gives 0 + 1 = 1 and min(35, 29) + 1 = 30.
            mTitle.setText(
                    ResourceUtils.getString(
                            R.string.tool_day_title,
                            sportsCourse.getCourseType() + 1,
                            Math.min(sportsCourse.getCourseId(), 29) + 1)
            );
            // The layout manager is built on the application context rather than on the activity.
            layoutManager = new LinearLayoutManager(ChestApplication.getInstance());
            mActionRecycler.setLayoutManager(layoutManager);
            exerciseAdapter = new ExerciseActionAdapter(this);
            mActionRecycler.setItemAnimator(new DefaultItemAnimator());
            // itemClickListener is set by a field initializer, so it already exists when it is
            // added here.
            mActionRecycler.addOnItemTouchListener(itemClickListener);
            // In text-image mode the start button is hidden, so the screen only previews actions.
            if (isTextImage) mStartView.setVisibility(View.GONE);
            // An empty or null action list leaves the adapter without actions; the adapter is
            // still attached below.
            if (CommonUtils.isNotEmpty(actions)) {
                exerciseAdapter.setActions(actions);
            }

            mActionRecycler.setAdapter(exerciseAdapter);

            // Same chance check as for other banners, using the training-details frequency.
            if (AdsConfigModel.isWithinChance(ChestApplication.getAdConfig().bannertraindetailsFrequency)) {
                bannerView = new BannerAd(
                        this,
                        getResources().getStringArray(R.array.all_banner)
                );
                bannerView.load(new PlaybackListener() {
                    @Override
                    public final void onAdLoaded() {
                        mBannerLayout.setVisibility(View.VISIBLE);
                        bannerView.show(mBannerLayout);
                        // Posted so getHeight is read after the banner has been shown. The list
                        // and the start button each get bottom padding equal to the banner's
                        // height.
                        mBannerLayout.post(new Runnable() {
                            @Override
                            public final void run() {
                                mActionRecycler.setPadding(
                                        0,
                                        0,
                                        0,
                                        mBannerLayout.getHeight()
                                );
                                mStartView.setPadding(
                                        0,
                                        0,
                                        0,
                                        mBannerLayout.getHeight()
                                );
                            }
                        });
                    }

                    @Override
                    public final void onAdClosed() {
                    }

                    @Override
                    public final void onAdFailed() {
                        // Only the container is hidden; no padding is changed on failure.
                        mBannerLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
        // Runs even when there is no course, so the transition postponed in initData is started in
        // either case.
        supportStartPostponedEnterTransition();
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new ActionListPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            // bannerView is nulled so the release runs at most once.
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Opens the details of the tapped action; the adapter position is passed through
     * ActionPositionExtra.
     */
    RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener() {
        @Override
        public final void onItemClick(int position) {

            long currTime = System.currentTimeMillis();
            boolean isFast;
            // Taps less than 400 ms after the last accepted tap are ignored. The timestamp is
            // updated only on accepted taps, and a clock set back below lastClickTime counts as a
            // slow tap.
            if (CommonUtils.lastClickTime < currTime
                    && currTime - CommonUtils.lastClickTime < 400) {
                isFast = true;
            } else {
                isFast = false;
                CommonUtils.lastClickTime = currTime;
            }

            if (!isFast) {
                // The whole list goes through CurrentCourse, and only the position travels as an
                // extra.
                CurrentCourse.getInstance().setActions(actions);
                ActivityLauncher.launch(WorkoutDetailsActivity.this, ActionDetailsActivity.class,
                        new ActionPositionExtra(position));
            }

        }
    };

    @OnClick({R.id.button_start})
    public void gotoWorkout() {
        // Same first-time pattern as in initData, under its own key, so the flag is true only for
        // the first start click ever stored.
        boolean isFirstGo = PreferenceHelper.getInstance().getBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", true);
        if (isFirstGo) {
            PreferenceHelper.getInstance().putBoolean("FIRST_START_WORKOUT_DETAILS_CLICK_GO", false);
        }
        int courseType = sportsCourse.getCourseType();
        int courseId = sportsCourse.getCourseId();
        Map<String, Object> map = new HashMap<>();
        map.put("COURSE_TYPE", courseType);
        map.put("COURSE_NAME", SportsCourseRepo.getCourseName(courseType));
        map.put("COURSE_ID", courseId);
        map.put("USER_CLICK_WORKOUT_DETAILS_START", startType);
        map.put("USER_CLICK_FIRST", isFirstGo);
        AnalyticsTracker.dispatch("click_coursedetail_start", map);

        ((CourseActionContract.CourseActionPresenterContract) presenter).startCourseRecord(sportsCourse);
        CurrentCourse.getInstance().setActions(actions);
        // WorkoutSession takes over the course for the workout screen, while CurrentCourse's
        // course is cleared below.
        WorkoutSession.getInstance().course = sportsCourse;
        ActivityLauncher.launch(this, WorkoutMainActivity.class, null);
        // finish only schedules closing, so the line after it still runs.
        finish();
        CurrentCourse.getInstance().course = null;
    }

    @OnClick({R.id.training_program_back})
    public void onClose() {
        // The back icon takes the same path as the system back key, including the confirm dialog.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the confirm dialog; leaving happens through resetAndFinish from the
        // dialog's listener. The button text names the next reminder time when one is pending.
        if (ReminderClassRepo.isNextReminderPending()) {
            // The two-button text is filled with the latest reminder time text.
            String title = ResourceUtils.getString(R.string.workout_back_dialog_two_btn, ReminderClassRepo.getLatestTimeText());
            backDialog.setAboveText(title);
        } else {
            backDialog.setAboveText(ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn));
        }
        backDialog.setContent(ChestApplication.getInstance().getString(R.string.workout_back_dialog_content));
        backDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Clears CurrentCourse's course as the start path does, and sets the application's refresh
     * flag, before finishing.
     */
    final void resetAndFinish() {
        CurrentCourse.getInstance().course = null;
        ChestApplication.setNeedRefresh(true);
        finish();
    }

    @Override
    public final Context getContext() {
        return this;
    }
}
