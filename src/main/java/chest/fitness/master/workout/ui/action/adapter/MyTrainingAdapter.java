/*
 * Lists the user's own courses as image cards with a name and a duration, each image sized from
 * the screen width. CourseOverviewAdapter sets courses and refreshes this adapter from its
 * my-training row; a null list shows no cards.
 */
package chest.fitness.master.workout.ui.action.adapter;

import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.data.config.IconPath;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.view.RoundedDrawable;

import java.util.List;

public final class MyTrainingAdapter extends BaseRecyclerAdapter {
    /**
     * Read on every count and bind; the owning row replaces it directly.
     */
    public List<SportsCourse> courses;

    @Override
    public final int getItemCount() {
        return courses == null ? 0
                : courses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyTrainingViewHolder holder = (MyTrainingViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);

        SportsCourse course = courses.get(position);
        holder.mCourseName.setText(SportsCourseRepo.getCourseName(course.getCourseType()));
        // The cast to int drops any fraction, so 450 shows as 7'.
        int time = (int) (course.getCourseTime() / 60);
        holder.mTrainingTime.setText(String.valueOf(time).concat("'"));

        // 根据手机宽度动态修改图片的高宽比
        ViewGroup.LayoutParams params = holder.mContainer.getLayoutParams();
        // Card width is 200/360 of the screen width and the height is half of that: a 1080-pixel
        // screen gives 600 by 300. Multiplying before dividing keeps integer precision.
        int width = DeviceUtils.getScreenWidth(ChestApplication.getInstance()) * 200 / 360;
        int height = width / 2;
        params.width = width;
        params.height = height;
        holder.mContainer.setLayoutParams(params);

        // 替换数据
        String fullpath = IconPath.appendIconPath(course.getImagePath());
        // Loaded after the layout params are set, so the bitmap is cropped to the same 2:1 size as
        // the view.
        Bitmap bitmap = CommonUtils.loadCroppedBitmap(fullpath, params.width, params.height);
        holder.mContainer.setImageDrawable(new RoundedDrawable(bitmap,
                2 * ResourceUtils.getDensity(),
                ResourceUtils.getDensity() * 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_my_training_item, parent, false);
        return new MyTrainingViewHolder(view);
    }

    /**
     * MyTrainingAdapter$MyTrainingViewHolder_ViewBinding assigns the three fields; the constructor
     * only passes the view up.
     */
    static class MyTrainingViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_training_time)
        TextView mTrainingTime;
        @BindView(R.id.tv_course_name)
        TextView mCourseName;
        @BindView(R.id.fiv_course)
        ImageView mContainer;

        public MyTrainingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
