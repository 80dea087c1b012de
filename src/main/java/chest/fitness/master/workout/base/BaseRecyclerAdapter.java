package chest.fitness.master.workout.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows report taps to one listener: the row's view type, its adapter position and
 * the tapped view. Subclasses call super.onBindViewHolder.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface ItemClickListener {
        void onItemClick(int viewType, int position, View view);
    }

    public ItemClickListener listener;

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The listener is set again on each bind, so a recycled row never reports for its old
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than the bound position, since rows move. It is
                // NO_POSITION while the row is being removed or its data changed before layout.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getItemViewType(pos), pos, v);
                }
            }
        });
    }
}
