/*
 * Lists experience records in a RecyclerView and pages through them. The endless scroll listener
 * asks the presenter for the next page, and the presenter's answers arrive through the view
 * methods, which append rows, toggle the adapter's loading row, the spinner and the empty view.
 * Once disableLoadMore is called, noMore stays true for the life of the activity, so later scrolls
 * to the end ask for nothing.
 */
package chest.fitness.master.workout.ui.setting;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.recyclerview.scroll.EndlessScrollListener;
import chest.fitness.master.workout.ui.setting.adapter.GrowthRecordingAdapter;
import chest.fitness.master.workout.ui.setting.contract.GrowthRecordingContract;
import chest.fitness.master.workout.ui.setting.presenter.GrowthRecordingPresenter;

import java.util.List;

/**
 * The experience records, newest first, twenty at a time: scrolling to the end loads the next page.
 */
public class GrowthRecordingActivity extends BaseMvpActivity implements GrowthRecordingContract.View {

    private RecyclerView mRecords;
    private View mEmpty;
    private View mLoading;
    private GrowthRecordingAdapter adapter;
    /**
     * This is only set by disableLoadMore and never cleared here; onLoadMore checks it before
     * asking for a page.
     */
    private boolean noMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_recording;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new GrowthRecordingPresenter();
    }

    @Override
    protected void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.common_toolbar), R.string.growth_record_title);
        setDisplayHomeAsUp(true);
        mEmpty = findViewById(R.id.empty_view);
        mLoading = findViewById(R.id.pb_loading);
        mRecords = findViewById(R.id.rv_records);
        adapter = new GrowthRecordingAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecords.setLayoutManager(layoutManager);
        mRecords.setAdapter(adapter);
        mRecords.addOnScrollListener(new EndlessScrollListener(layoutManager, adapter) {
            @Override
            public void onLoadMore() {
                // The null check skips the request when no presenter is held; the cast needs the
                // created GrowthRecordingPresenter to be a RefreshablePresenter.
                if (!noMore && presenter != null) {
                    ((GrowthRecordingContract.RefreshablePresenter) presenter).loadNextPage();
                }
            }
        });
    }

    @Override
    public void showRecords(List<VitalityRecord> list) {
        // Pages are appended, not replaced, so each page lands after the earlier ones; a page
        // delivered twice would show twice.
        adapter.records.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingMore(boolean b) {
        // hasLoadMore tells the adapter whether to show its loading row; a full rebind follows
        // because the row count can change.
        adapter.hasLoadMore = b;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean b) {
        mLoading.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmpty(boolean b) {
        mEmpty.setVisibility(b ? View.VISIBLE : View.GONE);
        // The list and the empty view are toggled together, so exactly one of the two is visible.
        mRecords.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void disableLoadMore() {
        noMore = true;
    }

    @Override
    public void showNoMoreNotice() {
        Toast.makeText(this, R.string.common_no_more, Toast.LENGTH_SHORT).show();
    }
}
