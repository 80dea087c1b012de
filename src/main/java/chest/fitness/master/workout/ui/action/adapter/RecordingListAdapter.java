/*
 * Lists workout records from items, plus one final extra row: a loading footer while loading is
 * true, or a no-data placeholder when the list is empty and not loading. getItemViewType picks the
 * row kind from those two states and the position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills in each kind.
 */
package chest.fitness.master.workout.ui.action.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.ui.action.exercise.ActionTitleBinder;
import chest.fitness.master.workout.ui.action.holder.LoadMoreHolder;
import chest.fitness.master.workout.ui.action.holder.NoDataHolder;
import chest.fitness.master.workout.ui.action.holder.RecordingSummaryViewHolder;
import chest.fitness.master.workout.ui.action.holder.RecordingTrainingViewHolder;
import chest.fitness.master.workout.ui.action.summary.DayItem;

import java.util.ArrayList;
import java.util.List;

public final class RecordingListAdapter extends BaseRecyclerAdapter {
  /**
   * While true, getItemCount adds a row after the items and that last row becomes the loading
   * footer.
   */
  public boolean loading = false;
  public List<DayItem> items = new ArrayList<>();

  /**
   * Type 1 is the loading footer, 2 the empty placeholder and 642 a record row. Loading is checked
   * first, so an empty list while loading shows only the footer.
   */
  @Override public int getItemViewType(int position) {
    if (loading) {
      if (position == getItemCount() - 1) {
        return 1;
      }
    } else {
      if (items.size() == 0 && position == getItemCount() - 1) {
        return 2;
      }
    }
    return 642;
  }

  /**
   * Example: 5 items give 5 rows, or 6 while loading; 0 items give 1 row either way.
   */
  @Override public int getItemCount() {
    int recordCount = items != null ? items.size() : 0;
    if (loading) {
      return recordCount + 1;
    }

    if (items.size() == 0) {
      return recordCount + 1;
    }

    return recordCount;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    BaseViewHolder holder;
    // Any view type other than 642, 1 or 2 gets the summary holder.
    if (viewType == 642) {
      holder = new RecordingTrainingViewHolder(
          inflater.inflate(R.layout.item_training_recording, parent, false));
    } else if (viewType == 1) {
      holder = new LoadMoreHolder(inflater.inflate(R.layout.base_loading_bottom, parent, false));
    } else if (viewType == 2) {
      holder = new NoDataHolder(inflater.inflate(R.layout.base_no_data, parent, false));
    } else {
      holder = new RecordingSummaryViewHolder(
          inflater.inflate(R.layout.item_recording_summart, parent, false));
    }
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseViewHolder viewHolder = (BaseViewHolder) holder;
    super.onBindViewHolder(viewHolder, position);
    switch (getItemViewType(position)) {
      case 642:
        RecordingTrainingViewHolder recordingViewHolder = (RecordingTrainingViewHolder) holder;
        // The position indexes items directly, because the extra row only ever comes after the
        // last item.
        final DayItem dayItem = items.get(position);
        // The day title shows only on the first record of its day.
        recordingViewHolder.mTitle.setVisibility((dayItem.firstOfDay) ? View.VISIBLE : View.GONE);
        recordingViewHolder.mCourseKcal.setText(dayItem.courseRecord.getCalories() + "Kcal");

        long courseId = dayItem.courseRecord.getCourseId();
        // Course id and course type are shown one-based: id 0 appears as day 1 and type 0 as level
        // 1.
        int day = (int) (courseId + 1);

        int level = (int) (dayItem.courseRecord.getCourseType() + 1);
        recordingViewHolder.mCourseName.setText(
            ResourceUtils.getString(R.string.tool_level_title, level));
        recordingViewHolder.mCourseTime.setText(
            ActionTitleBinder.formatTime(dayItem.courseRecord.getTime()));
        // These totals come from the DayItem for the whole day, while the kcal and time set above
        // belong to this single course record.
        recordingViewHolder.mCourseTotalKcal.setText(dayItem.calories + "Kcal");
        recordingViewHolder.mCourseTotalTime.setText(
            ActionTitleBinder.formatTime(dayItem.time));
        recordingViewHolder.mDate.setText(
            DateUtils.formatDateWithPattern(dayItem.date, "MM/dd"));
        recordingViewHolder.mCourseIndex.setText(
            ResourceUtils.getString(R.string.tool_small_day_title, day));
        break;
      case 1:
        LoadMoreHolder loadMoreHolder = (LoadMoreHolder) viewHolder;
        // Visibility follows the loading state at the moment of binding.
        if (loading) {
          loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
        } else {
          loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
        }
        break;
      case 2:
        NoDataHolder noDataHolder =
            (NoDataHolder) viewHolder;
        noDataHolder.mRelativeLayout.setVisibility(View.VISIBLE);
        noDataHolder.mImageView.setVisibility(View.GONE);
        // With the image hidden, the text is pushed 64 dp down, so the placeholder shows text
        // only.
        noDataHolder.mTextView.setPadding(0, DeviceUtils.dpToPx(64), 0, 0);
        break;
    }
  }
}
