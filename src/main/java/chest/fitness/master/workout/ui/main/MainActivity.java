/*
 * Runs the home screen of the workout plan. It shows the plan's days as a list, a left drawer of
 * menu links, a banner ad, and update and rate dialogs. It implements the view side of
 * MainContract, so showOverview and the dialog methods fill the screen, while the event-bus
 * subscribers refresh the list, run the rate check or finish the activity. Day taps and the back
 * key lead either into goCourse or into one of the two back dialogs built in initViews, so
 * initViews must run before any tap or key. currentDay is set by showOverview and by the
 * course-state event, and is read by day taps, startCourseFromBack and goCourse.
 */
package chest.fitness.master.workout.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ads.BannerAd;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.base.ActivityLauncher;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.data.local.gen.CourseRecordDao;
import chest.fitness.master.workout.data.model.CourseOverview;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.DayItem;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.WorkoutStartExtras;
import chest.fitness.master.workout.ui.action.TrainRecordingActivity;
import chest.fitness.master.workout.ui.action.WorkoutDetailsActivity;
import chest.fitness.master.workout.ui.action.dialog.RateDialog;
import chest.fitness.master.workout.ui.action.dialog.UpdateDialog;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.widget.ActionDialog;
import chest.fitness.master.workout.ui.main.adapter.DayAdapter;
import chest.fitness.master.workout.ui.main.contract.MainContract;
import chest.fitness.master.workout.ui.main.contract.MainContract.MainPresenter;
import chest.fitness.master.workout.ui.main.holder.DayViewHolder;
import chest.fitness.master.workout.ui.main.presenter.MainPresenterImpl;
import chest.fitness.master.workout.ui.main.state.GuideState;
import chest.fitness.master.workout.ui.main.view.LastItemSpacingDecoration;
import chest.fitness.master.workout.ui.setting.AboutUsActivity;
import chest.fitness.master.workout.ui.setting.ProfileActivity;
import chest.fitness.master.workout.ui.setting.SettingActivity;
import chest.fitness.master.workout.util.Analytics;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.IntentUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.NotificationHelper;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;
import chest.fitness.master.workout.view.TipDialog;

import com.squareup.otto.Subscribe;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers as the drawer's listener to track open state and status bar tint, as the day rows'
 * click listener through onDayClick, and as the handler for the drawer menu clicks bound to
 * onClick.
 */
public class MainActivity extends BaseMvpActivity implements
        DrawerLayout.DrawerListener, View.OnClickListener,
        MainContract.MainView,
        DayViewHolder.OnDayClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler)
    RecyclerView mDayRecycler;

    @BindView(R.id.iv_level_bg_img)
    ImageView mLevelBgIv;

    @BindView(R.id.v_shadow)
    View mShadow;
    @BindView(R.id.iv_point)
    ImageView mPointImg;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.iv_new)
    ImageView mNewImg;

    @BindView(R.id.main_drawer)
    DrawerLayout mDrawerLayout;

    /**
     * Follows onDrawerOpened and onDrawerClosed; onKeyUp reads it so that back closes an open
     * drawer instead of leaving.
     */
    private boolean                     drawerOpen;
    private int                         drawerWidth;
    private DayAdapter dayAdapter;
    /**
     * Set by the SHOW_RATE event and cleared at the next GuideState event, so each SHOW_RATE leads
     * to at most one rate check.
     */
    private boolean                     shouldShowRate;

    /**
     * Zero-based index of today's row; onDayClick locks any row with a greater index.
     */
    private int currentDay;
    private BannerAd bannerManager;

    /**
     * Each dialog is created on first use and then reused; showRateDialog and
     * showOptionalUpdateDialog check their isShowing state before showing anything.
     */
    private UpdateDialog forceDialog;
    private UpdateDialog optionalDialog;
    private RateDialog rateDialog;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected final void initViews() {
        setSupportActionBar(mToolbar);
        setDisplayHomeAsUp(false);
        Window window = getWindow();
        window.setStatusBarColor(ChestApplication.getInstance().getResources().getColor(R.color.primary));
        // Without this listener drawerOpen would stay false, and the shadow and status bar would
        // not follow the slide.
        mDrawerLayout.addDrawerListener(this);

        // Drawer width is taken as 110/360 of the screen width; for example, a 1080 px screen
        // gives 330.
        drawerWidth = DeviceUtils.getScreenWidth(getApplicationContext()) * 110 / 360;

        // setup day list
        dayAdapter = new DayAdapter();
        dayAdapter.onDayClickListener = this;
        mDayRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDayRecycler.addItemDecoration(new LastItemSpacingDecoration());
        mDayRecycler.setAdapter(dayAdapter);

        // setup back dialogs
        exitDialog = new ActionDialog();
        // Both back dialogs are built here and used without null checks in onKeyUp and onDayClick,
        // so they must exist before any key or tap arrives.
        exitDialog.listener = new MainActionListener(this);
        backDialog = new TipDialog();
        backDialog.listener = new BackNavigationClickListener(this);
        // Once the tip is dismissed, IS_FIRST_OPEN_INSTALL is written false, so later back presses
        // skip the first-install branch in onKeyUp.
        backDialog.dismissCallback = new Runnable() {
            @Override
            public void run() {
                PreferenceHelper.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
            }
        };

        // The banner frame becomes visible only after an ad loads and is set to GONE on failure,
        // so an empty frame takes no space.
        bannerManager = new BannerAd(this, getResources().getStringArray(R.array.all_banner));
        bannerManager.load(new PlaybackListener() {
            @Override
            public void onAdLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                bannerManager.show(mBannerLayout);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailed() {
                mBannerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected final void initData() {
        super.initData();
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    public final void requestUpdateConfig() {
        // Asks for a config refresh by posting the string UPDATE_CONFIG on the shared event bus
        // rather than by calling a method.
        EventBus.post("UPDATE_CONFIG");
    }

    @Override
    public final void showOverview(CourseOverview model) {
        // The header image follows the saved GUIDE_PAGE preference (default 0), not
        // model.guidePage.
        mLevelBgIv.setImageResource(SportsCourseRepo.getLevelMainIcon(PreferenceHelper.getInstance().getInt("GUIDE_PAGE", 0)));
        List<DayItem> items = model.days;
        // The model's list is assigned by reference, so the state edits in
        // onReceiveCompleteCourseInfo and goCourse change these same DayItem objects.
        dayAdapter.items = items;
        dayAdapter.notifyDataSetChanged();

        currentDay = model.currentDay;
        // Jumps to today's row without animation; onReceiveCompleteCourseInfo scrolls smoothly
        // instead.
        mDayRecycler.scrollToPosition(currentDay);

        // The page_home analytics event is sent only for the first overview after creation;
        // refreshes after a plan change or a rest-day advance skip it.
        if (isFirstLoad) {
            isFirstLoad = false;
            // FIRST_START_HOME is read before it is cleared, so the event reports true until the
            // flag has been written false once.
            boolean isFirstOpen = PreferenceHelper.getInstance().getBoolean("FIRST_START_HOME", true);
            if (isFirstOpen) {
                PreferenceHelper.getInstance().putBoolean("FIRST_START_HOME", false);
            }
            int guidePage = model.guidePage;
            int day = model.currentDay;
            Map<String, Object> map = new HashMap<>();
            map.put("COURSE_TYPE", guidePage);
            map.put("COURSE_NAME", SportsCourseRepo.getCourseName(guidePage));
            map.put("COURSE_ID", SportsCourseRepo.previousIndex(day));
            map.put("USER_CLICK_FIRST", isFirstOpen);
            AnalyticsTracker.dispatch("page_home", map);
        }
    }

    @Override
    public final void showRateDialog() {
        // Returns early while either update dialog is on screen, so the rate prompt never stacks
        // over an update prompt.
        if (forceDialog != null && forceDialog.isShowing()) {
            return;
        }
        if (optionalDialog != null && optionalDialog.isShowing()) {
            return;
        }
        if (rateDialog == null) {
            rateDialog = new RateDialog();
            rateDialog.setFragmentManager(getSupportFragmentManager());
        }
        // A fresh listener is attached on every show, even when the dialog object is reused.
        rateDialog.clickListener = new PendingDialogClickListener(this);
        rateDialog.show();
    }

    @Override
    public final void showForceUpdateDialog(UpdateModel model) {
        if (forceDialog == null) {
            forceDialog = new UpdateDialog();
            forceDialog.setFragmentManager(getSupportFragmentManager());
        }
        forceDialog.updateUrl = model.path;
        forceDialog.content = model.content;
        // A forced update cannot be dismissed. showOptionalUpdateDialog and showRateDialog back off
        // while it is showing.
        forceDialog.forced = true;
        UpdateDialog dialog = forceDialog.setNotCancelable();
        dialog.clickListener = new PendingFlagClickListener(this);
        dialog.show();
    }

    @Override
    public final void showOptionalUpdateDialog(UpdateModel model) {
        if (forceDialog != null && forceDialog.isShowing()) {
            return;
        }
        // Kept apart from forceDialog, so the optional and forced dialogs never share a url,
        // content or forced flag.
        if (optionalDialog == null) {
            optionalDialog = new UpdateDialog();
            optionalDialog.setFragmentManager(getSupportFragmentManager());
        }
        optionalDialog.updateUrl = model.path;
        optionalDialog.content = model.content;
        optionalDialog.forced = false;
        optionalDialog.clickListener = new PendingActionClickListener(this);
        optionalDialog.show();
    }

    private ActionDialog exitDialog;

    private TipDialog backDialog;

    @Override
    public final void setSettingUpdateDotVisible(boolean isFinished) {
        // true shows the badge; false hides it with GONE, so it takes no layout space.
        mNewImg.setVisibility(isFinished ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setMenuUpdateDotVisible(boolean isUnlocked) {
        mPointImg.setVisibility(isUnlocked ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_sliding_bar_layout, R.id.tv_total, R.id.tv_workout_record, R.id.tv_physical_date,
            R.id.tv_select_plan, R.id.tv_setting, R.id.tv_facebook, R.id.tv_rate_us, R.id.tv_about_us})
    @Override
    public void onClick(View v) {
        // Each branch that launches a screen breaks to the single toggleDrawer call after the
        // switch; iv_sliding_bar_layout does nothing but reach that toggle.
        switch (v.getId()) {
            case R.id.iv_sliding_bar_layout:
            break;
            case R.id.tv_physical_date:
                ActivityLauncher.launch(this, PhysicalActivity.class, null);
            break;
            case R.id.tv_select_plan:
                ActivityLauncher.launch(this, SelectPlanActivity.class, null);
            break;
            case R.id.tv_workout_record:
                ActivityLauncher.launch(this, TrainRecordingActivity.class, null);
            break;
            case R.id.tv_total:
                ActivityLauncher.launch(this, ProfileActivity.class, null);
            break;
            case R.id.tv_setting:
                ActivityLauncher.launch(this, SettingActivity.class, null);
            break;
            case R.id.tv_facebook:
                // The tv_facebook and tv_rate_us branches lower isForeground, toggle the drawer
                // and return early, so the shared toggle after the switch does not run a second
                // time.
                clearPendingBeforeAction();
                toggleDrawer();
                Analytics.openFacebook();
            return;
            case R.id.tv_rate_us:
                clearPendingBeforeAction();
                toggleDrawer();
                IntentUtils.openAppInStore("chest.fitness.master.workout");
            return;
            case R.id.tv_about_us:
                ActivityLauncher.launch(this, AboutUsActivity.class, null);
            break;
            default:
                // Unknown ids return without touching the drawer.
                return;
        }
        toggleDrawer();
    }

    @Subscribe
    public void onReceive(String event) {
        // Events arrive as plain strings compared with TextUtils.equals; any other string is
        // ignored.
        if (TextUtils.equals(event, "SHOW_RATE")) {
            // Only a flag is set here; the rate check waits for the next GuideState event.
            shouldShowRate = true;
        } else if (TextUtils.equals(event, "UPDATE_SHOW")) {
            ((MainPresenter) presenter).loadUpdateConfig(true);
        } else if (TextUtils.equals(event, "EVENT_SELECT_PLAN")) {
            // After a plan change the whole overview is rebuilt from the presenter, including the
            // header image and the scroll position.
            showOverview(((MainPresenter) presenter).getOverview());
        }
    }

    @Subscribe
    public void onReceiveCompleteCourseInfo(GuideState courseState) {
        // The index is capped at 29; for example, 35 continuous days gives 29 and 4 gives 4.
        currentDay = Math.min(courseState.continuousDays, 29);
        mDayRecycler.smoothScrollToPosition(currentDay);

        // Each row is restyled by its position against currentDay. For currentDay 4, rows 0 to 3
        // become completed, row 4 current, and rows 5 and on upcoming.
        for (int pos = 0; pos < dayAdapter.items.size(); pos++) {
            DayItem item = dayAdapter.items.get(pos);

            if (currentDay > pos) {
                item.state = DayItem.STATE_COMPLETED;
                item.colorRes = R.color.primary;
                item.iconRes = R.drawable.ic_main_completes;
            } else if (currentDay < pos) {
                item.state = DayItem.STATE_UPCOMING;
                item.colorRes = R.color.primary;
                item.iconRes = R.drawable.ic_main_arrows_back;
            } else {
                item.state = DayItem.STATE_CURRENT;
                item.colorRes = R.color.color_white;
                item.iconRes = R.drawable.ic_main_arrows_white;
            }

            // A day with no exercises keeps its state but gets the rest icon; this loop sets
            // isRest but never clears it.
            if (item.course.getExercise().size() == 0) {
                item.iconRes = R.drawable.ic_main_rest;
                item.isRest = true;
            }

            // isCurrent marks the single row that goCourse lets a rest day advance from.
            if (pos == currentDay) {
                item.isCurrent = true;
            } else {
                item.isCurrent = false;
            }
        }
        dayAdapter.notifyDataSetChanged();

        // The rate check runs after the list is redrawn, and the flag is cleared so the same
        // SHOW_RATE does not trigger it again.
        if (shouldShowRate) {
            ((MainPresenter) presenter).checkShowRate();
            shouldShowRate = false;
        }
    }

    /**
     * Set once the exit dialog has been shown by this instance; after that both dialog branches in
     * onKeyUp fail, so the next back press finishes.
     */
    boolean workoutDialogShown = false;
    /**
     * Stays true until the first showOverview; goCourse also reports its value in analytics.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onStart() {
        super.onStart();

        // Any back-key dialog still attached is dismissed each time the activity starts again, so
        // it is not left over the returning screen.
        if (exitDialog != null && exitDialog.isAdded()) {
            exitDialog.dismiss();
        }

        if (backDialog != null && backDialog.isAdded()) {
            backDialog.dismiss();
        }

        // isForeground is raised here and lowered by the clearPending methods and the tv_facebook
        // and tv_rate_us clicks.
        isForeground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceHelper.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", false);
        if (bannerManager != null) {
            bannerManager.listener = null;
            bannerManager.destroy();
            bannerManager = null;
        }

        // Also cancels the app's notification and marks the main screen as no longer running in
        // the application object.
        NotificationHelper.cancelNotification(this);
        ChestApplication.setMainRunning(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes an open drawer first, without checking records or showing dialogs.
                if (drawerOpen) {
                    toggleDrawer();
                } else {
                    // Today's records are counted with a direct DAO query between the start and
                    // the end of today; a null or empty result means nothing was trained today.
                    QueryBuilder<CourseRecord> today = QueryBuilder.internalCreate(CourseRecordRepo.getDao())
                            .where(CourseRecordDao.Properties.Date.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()));
                    List<CourseRecord> todayRecords = today.build().list();
                    boolean trainedToday = !(todayRecords == null || todayRecords.size() == 0);
                    boolean hasParticipated = ChestApplication.isParticipated();
                    Logger.logWarning("onKeyUp", String.valueOf(hasParticipated));
                    // lastRecords comes from a separate repository call and guards only the exit
                    // dialog, while trainedToday guards only the first-install tip.
                    List<CourseRecord> lastRecords = CourseRecordRepo.loadTodayRecords();
                    // The first-install tip shows only if nobody has trained today, the exit
                    // dialog has not already been shown, and no workout has been finished in this run.
                    if (PreferenceHelper.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true)&&!backDialog.isDetached() && !trainedToday && !workoutDialogShown && !hasParticipated) {
                        // The message is set after show and uses the same string as onDayClick,
                        // here with day 1.
                        backDialog.show(getSupportFragmentManager(), "");
                        String tip = ResourceUtils.getString(R.string.app_back_dialog_btn, "1");
                        backDialog.setMessage(tip);
                    } else if (!workoutDialogShown && !hasParticipated && (lastRecords == null || lastRecords.size() == 0)) {
                        exitDialog.show(getSupportFragmentManager(), "");
                        workoutDialogShown = true;
                        // The reminder time is read as hour at index 0 and minute at index 1.
                        int[] latestTime = ReminderClassRepo.getLatestTime();
                        if (latestTime != null) {
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int min = calendar.get(Calendar.MINUTE);
                            String title = ResourceUtils.getString(R.string.workout_back_dialog_two_btn, ReminderClassRepo.getLatestTimeText());
                            // Once the latest reminder time has passed today, the one-button
                            // title replaces the two-button one. For example, with a reminder at
                            // 9:30, the time 9:30 or 10:05 switches it and 9:10 does not.
                            if (hour > latestTime[0]) {
                                title = ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                            } else if (hour == latestTime[0] && min >= latestTime[1]) {
                                title = ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn);
                            }
                            exitDialog.setAboveText(title);

                            String content = ChestApplication.getInstance().getString(R.string.workout_back_dialog_content);
                            exitDialog.setContent(content);
                        } else {
                            // With no reminder set the dialog stays up, with the one-button title.
                            exitDialog.setAboveText(ChestApplication.getInstance().getString(R.string.workout_back_dialog_one_btn));
                            exitDialog.setContent(ChestApplication.getInstance().getString(R.string.workout_back_dialog_content));
                        }
                    } else {
                        // Finishes when the exit dialog was already shown, isParticipated() is
                        // true, or lastRecords holds any record.
                        finish();
                    }
                }
            // Back is always reported as handled, whichever branch ran, including finish.
            return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * The three clearPending methods have the same body: each only sets isForeground to false.
     */
    final void clearPendingFlag() {
        isForeground = false;
    }

    final void clearPendingBeforeDialog() {
        isForeground = false;
    }

    final void clearPendingBeforeAction() {
        isForeground = false;
    }

    /**
     * Starts the course of today's row, with start type "back" reported in the click_home_start
     * event.
     */
    final void startCourseFromBack() {
        goCourse("back", currentDay);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // An offset of 0 means fully closed: the shadow is removed and the primary status bar
        // color comes back; any other offset makes the bar transparent.
        if (slideOffset == 0) {
            mShadow.setVisibility(View.GONE);
            Window window = getWindow();
            window.setStatusBarColor(ChestApplication.getInstance().getResources().getColor(R.color.primary));
        } else {
            Window window = getWindow();
            window.setStatusBarColor(ChestApplication.getInstance().getResources().getColor(R.color.transparent));
            // The slide offset runs from 0 to 1, so the shadow reaches an alpha of 0.3.
            mShadow.setAlpha(Math.abs(slideOffset) * 0.3f);
            mShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        drawerOpen = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public final void onDayClick(int day) {
        // Rows after today are locked. A tap there shows the back dialog naming day currentDay +
        // 1; for example, currentDay 2 names day 3. Today's row and earlier rows go on to
        // goCourse.
        if (day > currentDay) {
            String msg = ResourceUtils.getString(R.string.app_back_dialog_btn, String.valueOf(currentDay + 1));
            backDialog.setMessage(msg);
            String content = backDialog.content = ChestApplication.getInstance().getString(R.string.please_finish_previous);
            // The content field is always assigned; the text is pushed to the view only when
            // contentView exists.
            if (backDialog.contentView != null) {
                backDialog.contentView.setText(content);
            }
            backDialog.show(getSupportFragmentManager(), "");
            return;
        }
        goCourse("go", day);
    }

    private void goCourse(String clickStartType, int day) {

        // GUIDE_PAGE (default 0) selects the plan; day must be a valid index into the adapter's
        // list.
        int guidePage = PreferenceHelper.getInstance().getInt("GUIDE_PAGE", 0);
        DayItem item = dayAdapter.items.get(day);

        // Tapping a rest day does nothing unless it is today's row. Then the plan's continuous-day
        // count goes up by one and the overview is rebuilt; for example, a count of 6 is saved as
        // 7 and the list scrolls to row 7.
        if (item.isRest) {
            if (!item.isCurrent) {
                return;
            }
            int index = SportsCourseRepo.getContinuousDays(guidePage);
            SportsCourseRepo.saveContinuousDays(guidePage, index + 1);
            mDayRecycler.smoothScrollToPosition(index + 1);

            showOverview(((MainPresenter) presenter).getOverview());

            return;
        }

        // The day is capped at 29, as in onReceiveCompleteCourseInfo. The course reaches the
        // details screen through the CurrentCourse singleton, so it is set before launch.
        SportsCourse course = ((MainPresenter) presenter).getCourse(Math.min(day, 29), guidePage);
        Logger.logDebugPair("TAG", "============clickGo=========>>>1:" + course.toString());
        Logger.logDebugPair("TAG", "============clickGo=========>>>2:" + clickStartType);
        WorkoutStartExtras extras = new WorkoutStartExtras(clickStartType);
        CurrentCourse.getInstance().course = course;
        ActivityLauncher.launch(this, WorkoutDetailsActivity.class, extras);

        // dispatch statistics event
        Map<String, Object> map = new HashMap<>();
        map.put("COURSE_TYPE", guidePage);
        map.put("COURSE_NAME", SportsCourseRepo.getCourseName(guidePage));
        map.put("COURSE_ID", SportsCourseRepo.previousIndex(day));
        map.put("USER_CLICK_HOME_COURSE_START", clickStartType);
        map.put("USER_CLICK_FIRST", isFirstLoad);
        AnalyticsTracker.dispatch("click_home_start", map);
    }

    private void toggleDrawer() {

        // Only the left-gravity drawer is toggled.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        // Any FinishEvent on the bus closes this screen.
        finish();
    }
}
