package chest.fitness.master.workout.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of ContextRecyclerAdapter; subclasses find or bind their own views.
 */
public class RecyclerItemHolder extends RecyclerView.ViewHolder {

    /**
     * Adds nothing to ViewHolder. It gives the adapter and its subclasses one shared holder type.
     */
    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }
}
