package chest.fitness.master.workout.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of one row layout, built with a Context. Subclasses make a row holder and fill
 * it from one item.
 */
public abstract class ContextRecyclerAdapter extends RecyclerView.Adapter<RecyclerItemHolder> {

    protected Context context;

    /** The row layout; by default the action row, the list this adapter was made for. */
    protected int layoutRes = R.layout.item_workout_action;

    protected String tag = getClass().getSimpleName();

    /**
     * Items are copied in, so later changes to the list passed to setActions only show after it is
     * called again.
     */
    private final List<Object> items = new ArrayList<>();

    public ContextRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerItemHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(RecyclerItemHolder holder, Object item);

    /** Replaces the shown items. */
    public void setActions(List<?> actions) {
        // A null list leaves the adapter empty.
        items.clear();
        if (actions != null) {
            items.addAll(actions);
        }
        // Whole-list refresh, since a replace gives no per-row changes.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored: every row uses the same holder kind.
        return onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerItemHolder holder, int position) {
        onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
