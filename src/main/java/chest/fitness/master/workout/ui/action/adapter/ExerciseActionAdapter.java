/*
 * Shows one workout action per row: its picture, its title, and either a timed duration or a
 * repeat count. ContextRecyclerAdapter supplies the context, layout resource and log tag used
 * here. It passes each item to onBindViewHolder as a plain Object, which is cast to SportsAction.
 */
package chest.fitness.master.workout.ui.action.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.config.IconPath;
import chest.fitness.master.workout.recyclerview.ContextRecyclerAdapter;
import chest.fitness.master.workout.recyclerview.RecyclerItemHolder;
import chest.fitness.master.workout.ui.action.exercise.ActionTitleBinder;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.data.model.SportsAction;

public final class ExerciseActionAdapter extends ContextRecyclerAdapter {

    public ExerciseActionAdapter(Context context) {
        super(context);
    }

    @Override
    protected final RecyclerItemHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates the layout resource held by the base class, so that layout must contain the
        // three ids that WorkoutActionHolder binds.
        View view = LayoutInflater.from(context)
                                  .inflate(layoutRes, parent, false);
        return new WorkoutActionHolder(view);
    }

    @Override
    protected final void onBindViewHolder(RecyclerItemHolder holder, Object item) {
        WorkoutActionHolder actionHolder = (WorkoutActionHolder) holder;
        // An item that is not a SportsAction fails here with a ClassCastException.
        SportsAction action = (SportsAction) item;

        Logger.logWarning(tag, action.toString());

        // 展示图片
        String fullPath = IconPath.appendIconPath(action.getImagePath());
        Bitmap bitmap = CommonUtils.loadAssetBitmap(fullPath);
        actionHolder.actionCourseFiv.setImageBitmap(bitmap);

        // 展示标题
        ActionTitleBinder.bindTitle(actionHolder.actionTitleTv, action.getActionId());

        // 展示时间/个数
        if (CommonUtils.isNotBlank(action.getUnit())) {
            Drawable drawable = ChestApplication.getInstance().getResources().getDrawable(R.drawable.ic_course_time);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is first sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            actionHolder.actionTimeTv.setCompoundDrawables(drawable, null, null, null);
            actionHolder.actionTimeTv.setText(ResourceUtils.getString(R.string.action_unit_second, String.valueOf(
                    action.getTime()), action.getUnit()));
        } else {
            // Holders are reused, so the icon is cleared explicitly here; a count of 12 shows as
            // X12.
            actionHolder.actionTimeTv.setCompoundDrawables(null, null, null, null);
            actionHolder.actionTimeTv.setText("X" + action.getTime());
        }
    }

    /**
     * Non-static inner holder; ButterKnife.bind fills its three package-private fields from the
     * row view.
     */
    public class WorkoutActionHolder extends RecyclerItemHolder {
        @BindView(R.id.fiv_action)
        ImageView actionCourseFiv;
        @BindView(R.id.tv_action_title)
        TextView actionTitleTv;
        @BindView(R.id.tv_action_time)
        TextView actionTimeTv;

        public WorkoutActionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
