/*
 * Shows each DayItem in the public items list as a row inflated from item_sport_day. Binding fills
 * in the day title, its text color and the completion icon, and marks the current day through the
 * row layout's selected state. Clicks reach the public onDayClickListener through DayClickListener
 * and DayItemListener, with the position taken at bind time.
 */
package chest.fitness.master.workout.ui.main.adapter;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.data.model.DayItem;
import chest.fitness.master.workout.ui.main.holder.DayClickListener;
import chest.fitness.master.workout.ui.main.holder.DayViewHolder;
import chest.fitness.master.workout.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public final class DayAdapter extends BaseRecyclerAdapter {
    public List<DayItem> items = new ArrayList<>();
    public DayViewHolder.OnDayClickListener onDayClickListener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final DayViewHolder viewHolder = (DayViewHolder) holder;
        DayItem item = this.items.get(position);
        // The position is fixed when the row is bound, and a reused holder gets a new listener
        // each time, which replaces the old one.
        viewHolder.dayLayout.setOnClickListener(new DayClickListener(viewHolder, position));
        viewHolder.dayTv.setText(ResourceUtils.getString(R.string.tool_large_day_title, item.dayNumber));
        // colorRes must be a color resource id, not a color value, since it is resolved through
        // getColor.
        viewHolder.dayTv.setTextColor(ChestApplication.getInstance().getResources().getColor(item.colorRes));
        viewHolder.dayCompleteIv.setImageResource(item.iconRes);
        viewHolder.dayLayout.setSelected(item.isCurrent);
        // DayItemListener reads onDayClickListener only when a click happens, so the owner may set
        // it after rows are bound.
        viewHolder.listener = new DayItemListener(this);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_day, parent, false);
        return new DayViewHolder(view);
    }
}
