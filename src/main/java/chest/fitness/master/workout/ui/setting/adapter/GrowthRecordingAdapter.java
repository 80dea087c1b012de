/*
 * Adapter for the vitality record list, with an optional load-more row at the end. The caller
 * fills the public records and hasLoadMore fields; the adapter itself never calls a notify method
 * after they change. getItemViewType marks the extra last row as type 1 and every record row as
 * type 2. onCreateViewHolder and onBindViewHolder then inflate and fill views by that type.
 */
package chest.fitness.master.workout.ui.setting.adapter;

import android.annotation.SuppressLint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.ui.action.holder.LoadMoreHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class GrowthRecordingAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {


    @Override
    public final int getItemCount() {
        // For example, 10 records with hasLoadMore set give 11 rows, and row 10 is the load-more
        // row.
        return hasLoadMore ? records.size() + 1 : records.size();
    }

    /**
     * Adds the trailing load-more row when true, and changes which position counts as the last
     * one.
     */
    public boolean hasLoadMore = false;

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is returned only for the extra last row, so every type-2 position is a valid
        // index into records.
        if (hasLoadMore && position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Replaced or edited directly by the caller. The row count and the record lookup both read it
     * at bind time.
     */
    public List<VitalityRecord> records = new ArrayList<>();

    static class ProfileRecordingViewHolder extends BaseViewHolder<VitalityRecord> {

        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_vitality)
        TextView mVitality;

        public ProfileRecordingViewHolder(View view) {
            super(view);
            // Each record row gets the list click selector as its background, giving press
            // feedback.
            view.setBackgroundResource(R.drawable.selector_list_click);
        }
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case 1:
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
                if (hasLoadMore) {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                final ProfileRecordingViewHolder recordHolder = (ProfileRecordingViewHolder) holder;
                VitalityRecord vitalityRecord = records.get(position);
                // A new formatter is built on each bind, using the default locale and time zone.
                // It prints year/month/day, three spaces, then 24-hour hours and minutes.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
                recordHolder.mTime.setText(dateFormat.format(vitalityRecord.getDate()));
                recordHolder.mTitle.setText(vitalityRecord.getTitle());
                // The growth value is shown with a plus prefix; for example, growth 5 is displayed
                // as "+ 5".
                recordHolder.mVitality.setText("+ " + vitalityRecord.getGrowth());
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                            int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 2:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_profile_recording, viewGroup, false);
                viewHolder = new GrowthRecordingAdapter.ProfileRecordingViewHolder(view);
                break;
            // Type 1, and any other unexpected type, gets the loading-bottom layout.
            default:
                View load = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.base_loading_bottom, viewGroup, false);
                viewHolder = new LoadMoreHolder(load);
                break;
        }
        return viewHolder;
    }
}
