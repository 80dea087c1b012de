/*
 * Shows a list of GuideItem entries in a RecyclerView, with one item_guide_one_view row each. Each
 * row uses its item's imageRes as its ImageView background. setItems replaces the whole list and
 * refreshes all rows, and the item count and bindings read directly from that list.
 */
package chest.fitness.master.workout.ui.splash.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.base.BaseViewHolder;
import chest.fitness.master.workout.data.model.GuideItem;

import java.util.List;

public final class GuideOneAdapter extends BaseRecyclerAdapter {
    private List<GuideItem> items;

    public final void setItems(List<GuideItem> items) {
        // The list is kept by reference, so later changes to it appear only after another notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Throws NullPointerException if RecyclerView asks for the count before setItems has
        // supplied a list.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The base class's bind runs first, and the background image is set after it.
        super.onBindViewHolder(itemViewHolder, position);

        GuideItem item = items.get(position);
        // setBackgroundResource sets the view's background rather than its image content, so the
        // drawable fills the view's bounds.
        itemViewHolder.mGuideImg.setBackgroundResource(item.imageRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_one_view, parent, false));
    }

    /**
     * mGuideImg is filled in by the generated ItemViewHolder binding.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_guide_bg_img)
        ImageView mGuideImg;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
