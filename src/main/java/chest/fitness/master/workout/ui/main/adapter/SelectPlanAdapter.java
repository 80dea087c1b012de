/*
 * Binds each GuideItem in the public items list to a SelectHolder inflated from item_select_plan.
 * Each row shows the level icon, the background image and the course name, and draws its state
 * marker from the selected flag.
 */
package chest.fitness.master.workout.ui.main.adapter;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.data.model.GuideItem;
import chest.fitness.master.workout.ui.main.holder.SelectHolder;

import java.util.ArrayList;
import java.util.List;

public final class SelectPlanAdapter extends BaseRecyclerAdapter {
    /**
     * Read directly by getItemCount and by binding, so changes to it only show after the adapter
     * is notified.
     */
    public List<GuideItem> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SelectHolder viewHolder = (SelectHolder) holder;
        GuideItem item = this.items.get(position);
        viewHolder.mLevelImg.setImageResource(item.levelIcon);
        viewHolder.mBgImg.setImageResource(item.bgIcon);
        viewHolder.mTitleTv.setText(item.courseName);

        // Both branches set a background, so a recycled holder never keeps the marker of the row
        // it showed before.
        if (item.selected) {
            viewHolder.mStateTv.setBackgroundResource(R.drawable.ic_select_finish);
        } else {
            viewHolder.mStateTv.setBackgroundResource(R.drawable.shape_circle_gray_line);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_select_plan, parent, false));
    }
}
