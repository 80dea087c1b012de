/*
 * Feeds a RecyclerView a workout home list: position 0 is a training summary, position 1 the
 * weekly plan, position 2 a list of the user's own courses when myCourses has items, and every
 * later row one course from categoryCourses. getItemCount, getItemViewType and getHeaderCount all
 * work out the header rows from the same myCourses check, and onBindViewHolder subtracts
 * getHeaderCount to index categoryCourses, so the three must change together. The caller sets the
 * public fields before a refresh, and each bind reads them again. A null data shows zeros in the
 * summary and leaves the plan row unbound.
 */
package chest.fitness.master.workout.ui.action.adapter;

import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.data.config.IconPath;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.ui.action.holder.ExerciseMyTrainingViewHolder;
import chest.fitness.master.workout.ui.action.holder.ExercisePlanViewHolder;
import chest.fitness.master.workout.ui.action.holder.ExerciseSummaryViewHolder;
import chest.fitness.master.workout.ui.action.holder.TrainCategoryViewHolder;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;
import chest.fitness.master.workout.view.RoundedDrawable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CourseOverviewAdapter extends BaseRecyclerAdapter {

    /**
     * View type keys for both onCreateViewHolder and onBindViewHolder, so each value must stay
     * distinct.
     */
    static final int TYPE_TRAIN_SUMMARY = 0x000000f7;
    static final int TYPE_TRAIN_PLAN = 0x00000102;
    static final int TYPE_MY_TRAINING = 0x00000021;
    static final int TYPE_TRAIN_CATEGORY = 0x00000259;

    /**
     * Source for the summary and plan rows; may be null.
     */
    public TrainingSummary data;
    /**
     * User's own courses; when null or empty the my-training row is dropped and category rows
     * start at position 2 instead of 3.
     */
    public List<SportsCourse> myCourses;
    public List<SportsCourse> categoryCourses;
    /**
     * Handed to the my-training row's holder on each bind; the category rows set no listener here.
     */
    public OnCourseClickListener listener;

    /**
     * Counts the rows before the first category course: the summary and plan rows always, plus the
     * my-training row when myCourses has items, so the result is 2 or 3.
     */
    public final int getHeaderCount() {
        int headerCount = 0;
        headerCount += 1;
        headerCount += 1;
        if (myCourses != null && myCourses.size() != 0) {
            headerCount += 1;
        }
        return headerCount;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        count += 1;
        count += 1;
        if (myCourses != null && myCourses.size() != 0) {
            count += 1;
        }
        // A null categoryCourses adds no rows, so binding never reaches categoryCourses.get in
        // that case.
        count += categoryCourses == null ? 0 : categoryCourses.size();
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType = TYPE_TRAIN_CATEGORY;
        if (position == 0) {
            viewType = TYPE_TRAIN_SUMMARY;
        } else if (position == 1) {
            viewType = TYPE_TRAIN_PLAN;
        } else if (position == 2 && !(myCourses == null || myCourses.size() == 0)) {
            viewType = TYPE_MY_TRAINING;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case TYPE_MY_TRAINING: {
                ExerciseMyTrainingViewHolder myTrainingHolder = (ExerciseMyTrainingViewHolder) holder;
                // 我的课程
                myTrainingHolder.clickListener = listener;
                // The nested adapter takes the same list object and is refreshed on every bind, so
                // a change to myCourses shows once this row binds again.
                myTrainingHolder.adapter.courses = myCourses;
                myTrainingHolder.adapter.notifyDataSetChanged();
                break;
            }
            case TYPE_TRAIN_PLAN: {
                ExercisePlanViewHolder exercisePlanViewHolder = (ExercisePlanViewHolder) holder;
                if (data != null) {
                    // 训练计划
                    final String[] weekNames = ChestApplication.getInstance().getResources().getStringArray(R.array.week_str);
                    List<CourseRecord> records = data.courseRecords;
                    List<Long> days = data.weekDaysTime;
                    int count = 0;
                    // One circle per text view; records and weekDaysTime are read at the same
                    // index, so each list must have at least as many entries as textViews.
                    for (int i = 0; i < exercisePlanViewHolder.textViews.size(); i++) {
                        TextView wrapper = exercisePlanViewHolder.textViews.get(i);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(days.get(i));
                        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the
                        // decrement makes it a 0-based index: Monday gives 2, then 1.
                        int week = calendar.get(Calendar.DAY_OF_WEEK);
                        week--;
                        // A non-null record marks the day as done: the name is cleared, the
                        // finished icon is shown and count goes up.
                        if (records.get(i) != null) {
                            wrapper.setText(null);
                            wrapper.setBackgroundResource(R.drawable.ic_workout_finish);
                            count++;
                        } else {
                            wrapper.setBackgroundResource(R.drawable.shape_circle_gray_line);
                            wrapper.setText(weekNames[week]);
                            //如果是今天，那么就显示红色
                            if (TextUtils.equals(new Date(days.get(i)).toString(), new Date(DateUtils.getTodayStart().getTime()).toString())) {
                                wrapper.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.text_red));
                            } else {
                                wrapper.setTextColor(ChestApplication.getInstance().getResources().getColor(R.color.text_gray));
                            }

                        }
                    }
                    String resString = ChestApplication.getInstance().getString(R.string.goal_attainment);
                    // 取二者中最小值
                    int d = Math.min(data.weekDays, count);
                    String valueString = String.valueOf(d).concat("/").concat(String.valueOf(data.weekDays));
                    // goal_attainment is used as a format string, with the done/goal text as its
                    // argument.
                    exercisePlanViewHolder.mTrainingSummary.setText(String.format(resString, valueString));
                }
                break;
            }
            case TYPE_TRAIN_CATEGORY: {
                TrainCategoryViewHolder categoryHolder = (TrainCategoryViewHolder) holder;
                // Turns the adapter position into a list index: with own courses present, position
                // 5 minus 3 header rows reads categoryCourses index 2.
                int categoryPosition = position - getHeaderCount();
                SportsCourse course = categoryCourses.get(categoryPosition);

                Logger.logDebugPair("TAG", "==========TRAIN_CATEGORY========>>>1:" + course.getImagePath());
                String fullpath = IconPath.appendIconPath(course.getImagePath());
                // The path is prefixed through IconPath and the bitmap is loaded anew on every
                // bind, with no caching in this adapter.
                Bitmap bitmap = CommonUtils.loadAssetBitmap(fullpath);

                // Both values passed are twice the screen density, e.g. 6 each on a density-3
                // screen.
                categoryHolder.mCourseBg.setBackground(new RoundedDrawable(bitmap,
                        2 * ResourceUtils.getDensity(),
                        ResourceUtils.getDensity() * 2));
                categoryHolder.mCourseHard.setRating(course.getDifficulty()); // 私教课程难度
                categoryHolder.mCourseKCal.setText(String.valueOf(course.getCalories()).concat("Kcal")); // 私教课消耗卡路里
                categoryHolder.mCourseLevel.setText(SportsCourseRepo.getCourseDifficulty(course.getDifficulty())); // 初级、中级、高级
                categoryHolder.mCourseName.setText(SportsCourseRepo.getCourseName(course.getCourseType())); // 私教课名称
                // Shown as getCourseTime() divided by 60 with an apostrophe appended, e.g. 600
                // becomes 10'.
                categoryHolder.mCourseTime.setText(String.valueOf(course.getCourseTime() / 60).concat("'")); // 时长
                break;
            }
            case TYPE_TRAIN_SUMMARY: {
                ExerciseSummaryViewHolder summaryHolder = (ExerciseSummaryViewHolder) holder;
                // Each summary field falls back to the text 0 while data is null.
                summaryHolder.mContinuedDays.setText(data == null ? "0" : data.totalDays); // 累计天数
                summaryHolder.mTodayTime.setText(data == null ? "0" : data.currentDayTime); // 今日分钟
                summaryHolder.mContinuedDays.setText(data == null ? "0" : data.totalDays); // 累计天数
                summaryHolder.mTotalKcal.setText(data == null ? "0" : data.totalKcal); // 累计消耗
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        BaseViewHolder holder;
        switch (viewType) {
            case TYPE_TRAIN_SUMMARY:
                holder = new ExerciseSummaryViewHolder(inflater.inflate(R.layout.item_work_out_summary, parent,
                        false));
                break;
            case TYPE_TRAIN_PLAN:
                holder = new ExercisePlanViewHolder(inflater.inflate(R.layout.item_train_plan, parent, false));
                break;
            case TYPE_MY_TRAINING:
                holder = new ExerciseMyTrainingViewHolder(inflater.inflate(R.layout.item_my_training, parent, false));
                break;
            case TYPE_TRAIN_CATEGORY:
                holder = new TrainCategoryViewHolder(inflater.inflate(R.layout.item_train_category, parent, false));
                break;
            // An unknown view type falls back to the summary layout rather than failing.
            default:
                holder = new ExerciseSummaryViewHolder(inflater.inflate(R.layout.item_work_out_summary, parent,
                        false));
                break;
        }
        return holder;
    }

    /**
     * Callback for a tap on a course, given the tapped view and that course.
     */
    public interface OnCourseClickListener {
        void onCourseClick(View view, SportsCourse course);
    }
}
