package chest.fitness.master.workout.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row holder whose ButterKnife fields are bound as soon as it is built.
 *
 * @param <T> the item type of the row
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Bound in the constructor, so the fields are set before the first onBindViewHolder.
        ButterKnife.bind(this, itemView);
    }
}
