/*
 * Shows the workout history: summary totals, a horizontal date strip and a vertically paged list
 * of day entries. ActionHelpPresenter drives the screen through the view contract. It passes data
 * in through showTraining, showRecords and showCalendar, calls setLoading around page loads, and
 * calls markNoMore once the last page is reached. Scrolling to the end of the list asks the
 * presenter for the next page until markNoMore sets noMore. A banner ad may load on a chance from
 * the ad config, and back navigation either opens PhysicalActivity or posts the intent's guide
 * state on the event bus.
 */
package chest.fitness.master.workout.ui.action;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ads.BannerAd;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.recyclerview.scroll.EndlessScrollListener;
import chest.fitness.master.workout.ui.action.adapter.CourseDividerDecoration;
import chest.fitness.master.workout.ui.action.adapter.RecordDateAdapter;
import chest.fitness.master.workout.ui.action.adapter.RecordingListAdapter;
import chest.fitness.master.workout.ui.action.contract.RecordContract;
import chest.fitness.master.workout.ui.action.presenter.ActionHelpPresenter;
import chest.fitness.master.workout.ui.action.summary.DayItem;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;
import chest.fitness.master.workout.ui.main.PhysicalActivity;
import chest.fitness.master.workout.ui.main.state.GuideState;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.view.Toolbar;

import java.util.HashMap;
import java.util.List;

public class TrainRecordingActivity extends BaseMvpActivity implements RecordContract.RecordViewContract {

    /**
     * Replaced by a new adapter on every showRecords call, so it only holds the most recent record
     * map.
     */
    RecordDateAdapter dateAdapter;
    @BindView(R.id.toolbar_black)
    Toolbar mBlackToolBar;
    @BindView(R.id.tv_recoding)
    RecyclerView mRecoding;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.tv_total)
    TextView mTotalTime;
    @BindView(R.id.tv_total_days)
    TextView mTotalDays;
    @BindView(R.id.tv_total_k_cal)
    TextView mTotalKcal;
    @BindView(R.id.rl_list)
    RecyclerView mDateList;

    private RecordingListAdapter recordAdapter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener loadMoreListener;
    /**
     * Set only by markNoMore and never cleared here, so once true it stays true for the life of
     * the activity.
     */
    private boolean noMore;
    /**
     * Stays null when the chance check in initViews fails; onDestroy only releases it when it is
     * set.
     */
    private BannerAd bannerView;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_train_recording;
    }

    @Override
    protected final void initViews() {
        mBlackToolBar.setTitle(R.string.workout_record);
        mBlackToolBar.showMenu(false);
        mBlackToolBar.setFinishListener(this::onBackPressed);

        recordAdapter = new RecordingListAdapter();
        layoutManager = new LinearLayoutManager(this);
        // The listener is built over the same layout manager and adapter that are attached to
        // mRecoding below.
        loadMoreListener = new EndlessScrollListener(layoutManager, recordAdapter) {
            @Override
            public final void onLoadMore() {
                Logger.logDebugPair(TAG, "============onLoadMore=============>>>1:");
                // Once markNoMore has been called, further scroll-end events are ignored, so the
                // presenter is never asked for pages past the last one.
                if (!noMore) {
                    // With no presenter the page request is skipped instead of failing on the
                    // cast.
                    if (presenter != null) {
                        ((RecordContract.RecordPresenterContract) presenter).loadRecords();
                    }
                }
            }
        };
        mRecoding.setLayoutManager(layoutManager);
        mRecoding.addItemDecoration(new CourseDividerDecoration());
        mRecoding.addOnScrollListener(loadMoreListener);
        mRecoding.setAdapter(recordAdapter);
        setLightStatusBar(true);

        // The banner is only built when the configured frequency passes isWithinChance; otherwise
        // no ad is requested and mBannerLayout keeps the state the layout gave it.
        if (AdsConfigModel.isWithinChance(ChestApplication.getAdConfig().bannertrainrecordFrequency)) {
            bannerView = new BannerAd(
                    this,
                    getResources().getStringArray(R.array.all_banner)
            );
            bannerView.load(new PlaybackListener() {
                @Override
                public final void onAdLoaded() {
                    mBannerLayout.setVisibility(View.VISIBLE);
                    bannerView.show(mBannerLayout);
                    // Posted to mBannerLayout so the task runs after the banner has been added to
                    // it, on a later pass of the message queue.
                    mBannerLayout.post(new RecordingPaddingTask(TrainRecordingActivity.this));
                }

                @Override
                public final void onAdClosed() {
                }

                @Override
                public final void onAdFailed() {
                    mBannerLayout.setVisibility(View.GONE);
                    // With no banner the list's bottom padding is reset to zero so no space is
                    // kept for it.
                    mRecoding.setPadding(0, 0, 0, 0);
                }
            });
        }
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new ActionHelpPresenter();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes this screen; the intent extras are still
        // readable afterwards, so the follow-up navigation happens on the way out.
        super.onBackPressed();
        GuideState currentState = (GuideState) getIntent().getSerializableExtra("COMPLETE_COURSE");
        boolean goHealthPage = getIntent().getBooleanExtra("GO_HEALTH_PAGE", false);
        // GO_HEALTH_PAGE takes priority: when it is set, PhysicalActivity opens and receives the
        // state, even a null one. Without it, the state is posted only when present, followed by
        // the SHOW_RATE string event.
        if (goHealthPage) {
            Intent intent = new Intent(this, PhysicalActivity.class);
            intent.putExtra("COMPLETE_COURSE", currentState);
            startActivity(intent);
        } else if (currentState != null) {
            EventBus.post(currentState);
            EventBus.post("SHOW_RATE");
        }
    }

    @Subscribe public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public final void showTraining(TrainingSummary summary) {
        // A null summary shows "0" in all three fields instead of failing on the field access.
        mTotalTime.setText(summary == null ? "0" : summary.totalTime);
        mTotalDays.setText(summary == null ? "0" : summary.totalDays);
        mTotalKcal.setText(summary == null ? "0" : summary.totalKcal);
    }

    @Override
    public final void showRecords(HashMap<String, CourseRecord> courseRecords) {
        // A fresh horizontal layout manager and adapter are installed on every call, so any
        // previous date strip is discarded.
        mDateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new RecordDateAdapter();
        mDateList.setAdapter(dateAdapter);
        dateAdapter.courseRecords = courseRecords;
        dateAdapter.notifyDataSetChanged();
        // Posted so the scroll to the last date runs after the data change above has been handed
        // to the list.
        mDateList.post(new ScrollToLastTask(this));
        dateAdapter.animateFinish = getIntent().getBooleanExtra("START_WITH_ANIMATION", false);
    }

    /**
     * Adds a loaded page to the list. A day that is already listed keeps its row: when the new
     * entry is marked selected (first of its day), its time and calories are added to the existing row. For
     * example, 20 + 15 minutes gives 35. The new entry is then marked not new before all items are
     * appended.
     */
    @Override
    public final void showCalendar(List<DayItem> items) {
        for (DayItem item : items) {
            // contains and indexOf rely on DayItem's equality, so which entries count as the same
            // day depends on its equals.
            if (recordAdapter.items.contains(item)) {
                int index = recordAdapter.items.indexOf(item);
                // a day already listed takes over the totals of the newly loaded entry
                if (index != -1 && item.firstOfDay) {
                    DayItem existing = recordAdapter.items.get(index);
                    existing.time += item.time;
                    existing.calories += item.calories;
                }
                item.firstOfDay = false;
            }
        }
        // Every loaded item is appended, including those matched above, so a repeated day is added
        // again with firstOfDay false.
        recordAdapter.items.addAll(items);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setLoading(boolean isLoading) {
        Logger.logDebugPair(TAG, "===============showBottom==========>>>1:" + isLoading);
        recordAdapter.loading = isLoading;
        if (isLoading) {
            // The position is taken after loading is set, so getItemCount already reflects the new
            // loading state.
            recordAdapter.notifyItemInserted(recordAdapter.getItemCount() - 1);
        } else {
            // Here the count is read after loading is cleared, so the removed position is the one
            // just past the remaining items.
            recordAdapter.notifyItemRemoved(recordAdapter.getItemCount());
        }
    }

    @Override
    public final void markNoMore() {
        // This only stops further onLoadMore requests; the end-of-list toast comes from
        // showNoMore.
        noMore = true;
    }

    @Override
    public final void showNoMore() {
        Logger.logDebugPair(TAG, "===============showNoMore==========>>>1:");
        Toast.makeText(this, R.string.common_no_more, Toast.LENGTH_SHORT).show();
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
        if (bannerView != null) {
            // The listener is dropped before destroy, and bannerView is nulled so the release
            // happens at most once.
            bannerView.listener = null;
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }
}
