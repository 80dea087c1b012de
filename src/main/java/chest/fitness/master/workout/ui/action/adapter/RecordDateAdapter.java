/*
 * Builds a one-row calendar strip of day cells, each a seventh of the screen wide, starting either
 * from the first day of the current week or from the date Analytics reports as first. getItemCount
 * decides how many days exist, and a result of exactly 7 also selects the week-start mode that
 * onBindViewHolder uses to date each cell. Each bind resets the cell's look, then layers up to
 * three states in turn: today, a day present in courseRecords, and the last recorded day of a
 * streak, which can play a one-shot animation when animateFinish is set.
 */
package chest.fitness.master.workout.ui.action.adapter;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.util.Analytics;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.ui.action.holder.RecordDateViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public final class RecordDateAdapter extends BaseRecyclerAdapter {
  /**
   * When true, the next bound cell that ends a streak starts its animated background, and then the
   * flag is cleared.
   */
  public boolean animateFinish = false;
  /**
   * Keyed by DateUtils.formatDate of a day; a non-null entry marks that day as recorded. While the
   * map is null, no day counts as recorded.
   */
  public Map<String, CourseRecord> courseRecords;
  /**
   * Filled in onCreateViewHolder, so it is null until the first holder is created; it is indexed
   * by DAY_OF_WEEK minus one, so index 0 is read for a Sunday.
   */
  private String[] weekNames;

  @NonNull
  @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View rootView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_date, parent, false);
    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
    // Caches the screen width in ResourceUtils.screenWidthPx on first use;
    // each cell is one seventh of that width.
    if (ResourceUtils.screenWidthPx <= 0) {
      ResourceUtils.screenWidthPx =
          ChestApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
    // Integer division: on a 1080 px screen each cell is 154 px wide, leaving 2 px unused across
    // the row.
    layoutParams.width = ResourceUtils.screenWidthPx / 7;
    rootView.setLayoutParams(layoutParams);
    weekNames = ChestApplication.getInstance().getResources().getStringArray(R.array.week_str);
    return new RecordDateViewHolder(rootView);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RecordDateViewHolder recordHolder = (RecordDateViewHolder) holder;
    super.onBindViewHolder(recordHolder, position);
    // Holders are recycled, so every bind first restores the plain colours and size before the
    // optional states below override them.
    recordHolder.mWeek.setBackgroundResource(R.drawable.shape_circle_gray_line);
    recordHolder.mWeek.setTextColor(Color.parseColor("#FFBEC9CE"));
    recordHolder.mDayOfMonth.setTextColor(
        ChestApplication.getInstance().getResources().getColor(R.color.rate_dialog_title_color));

    FrameLayout.LayoutParams weekParams =
        (FrameLayout.LayoutParams) recordHolder.mWeek.getLayoutParams();
    weekParams.width = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
    weekParams.height = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
    weekParams.setMargins(0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding),
        0, (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
    recordHolder.mWeek.setLayoutParams(weekParams);

    Date firstDate = Analytics.getFirstDate();
    Calendar calendar = Calendar.getInstance();
    int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
    // A count of exactly 7 means the strip shows the current week: with Sunday as DAY_OF_WEEK 1, a
    // Wednesday (4) steps back 3 days to Sunday. Any larger count starts at the first date
    // instead.
    if (getItemCount() == 7) {
      calendar.setTime(new Date(calendar.getTimeInMillis() - (weekDay - 1) * android.text.format.DateUtils.DAY_IN_MILLIS));
    } else {
      calendar.setTime(firstDate);
    }
    // Position is a day offset from the start, so position 3 is three days after that Sunday or
    // first date.
    calendar.add(Calendar.DAY_OF_YEAR, position);
    recordHolder.mDayOfMonth.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    if (weekNames != null) {
      recordHolder.mWeek.setText(weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }
    // Both the day of year and the year must match, so the same date in another year is not marked
    // as today.
    if (calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
      recordHolder.mWeek.setTextColor(Color.WHITE);
      recordHolder.mWeek.setBackgroundResource(R.drawable.ic_record_calendar);
      recordHolder.mDayOfMonth.setTextColor(
          ChestApplication.getInstance().getResources().getColor(R.color.text_highlight));

      FrameLayout.LayoutParams params =
          (FrameLayout.LayoutParams) recordHolder.mWeek.getLayoutParams();
      params.width =
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_size);
      params.height =
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_size);
      params.setMargins(0,
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_padding_top), 0,
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_change_padding_bottom));
      recordHolder.mWeek.setLayoutParams(params);
    }

    // Runs after the today state, so a recorded today loses its larger size and highlight
    // background in favour of the finish icon at normal size.
    if (hasRecordOn(calendar.getTime())) {
      recordHolder.mWeek.setText(null);
      recordHolder.mWeek.setBackgroundResource(R.drawable.ic_workout_finish);
      recordHolder.mDayOfMonth.setTextColor(
          ChestApplication.getInstance().getResources().getColor(R.color.text_highlight));
      FrameLayout.LayoutParams params =
          (FrameLayout.LayoutParams) recordHolder.mWeek.getLayoutParams();
      params.width = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      params.height = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      params.setMargins(0,
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0,
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
      recordHolder.mWeek.setLayoutParams(params);
    }

    // Checked last, so on a streak's final day the animated background replaces the finish icon
    // set just above.
    if (animateFinish && isStreakEnd(calendar.getTime())) {
      FrameLayout.LayoutParams params =
          (FrameLayout.LayoutParams) recordHolder.mWeek.getLayoutParams();
      params.width = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      params.height = (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_size);
      params.setMargins(0,
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding), 0,
          (int) ChestApplication.getInstance().getResources().getDimension(R.dimen.date_padding_bottom));
      recordHolder.mWeek.setLayoutParams(params);
      recordHolder.mWeek.setText(null);
      recordHolder.mWeek.setBackgroundResource(R.drawable.animated_vector_connect);
      recordHolder.mDayOfMonth.setTextColor(
          ChestApplication.getInstance().getResources().getColor(R.color.text_highlight));
      Drawable drawable = recordHolder.mWeek.getBackground();
      // The flag clears only once an animation has actually started; if the background is not
      // Animatable it stays set and a later bind tries again.
      if (drawable instanceof Animatable) {
        ((Animatable) drawable).start();
        animateFinish = false;
      }
    }
  }

  @Override public int getItemCount() {
    Date firstDate = Analytics.getFirstDate();
    Calendar calendar = Calendar.getInstance();
    int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
    int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
    int nowYear = calendar.get(Calendar.YEAR);

    calendar.setTime(firstDate);
    int startDay = calendar.get(Calendar.DAY_OF_YEAR);
    // Counts days from the first date to today inclusive within one year; for example, a first
    // date on day 100 and today on day 105 gives 6.
    int deltaDay = nowDay - startDay + 1;
    // A first date in an earlier year adds the length of each year from its own up to this one.
    for (int year = calendar.get(Calendar.YEAR); year < nowYear; year++, calendar.add(Calendar.YEAR, 1)) {
      // The length is read before the calendar moves on a year, so the first date's own year is
      // counted first, as 365 or 366 days.
      deltaDay += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
    }
    // Pads to the end of the week: DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a
    // Wednesday adds 3 and a Saturday adds 0. With the example above that gives 9 cells.
    int size = deltaDay + 7 - weekDay;

    // Never fewer than 7, which also covers a first date later than today giving a small or
    // negative count; a result of 7 switches binding to week-start mode.
    return Math.max(size, 7);
  }

  private boolean hasRecordOn(Date date) {
    if (courseRecords == null) {
      return false;
    }

    // A day counts as recorded only when its formatted key maps to a non-null value.
    return courseRecords.get(DateUtils.formatDate(date)) != null;
  }

  /**
   * True when the day has a record and none of the next six days do.
   */
  private boolean isStreakEnd(Date date) {
    boolean hasRecord = hasRecordOn(date);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    for (int i = 1; i < 7; i++) {
      // One day further on each pass: the next six consecutive days.
      calendar.add(Calendar.DAY_OF_YEAR, 1);
      if (hasRecordOn(calendar.getTime())) {
        return false;
      }
    }
    return hasRecord;
  }
}
