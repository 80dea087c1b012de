/*
 * Compares the layout manager's last visible position with the adapter's item count on each
 * scroll.
 */
package chest.fitness.master.workout.recyclerview.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more rows when a downward scroll shows the last row of the list.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    private final RecyclerView.Adapter adapter;

    public EndlessScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count; with 20 rows, position 19 showing calls onLoadMore on each
        // such scroll event until the adapter grows.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
