/*
 * A RecyclerView that carries the shared state for pull-down zooming of a header view, read and
 * written by its touch and animator listeners in this package.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ZoomRecyclerView extends RecyclerView {
    /**
     * Both views are read by the touch listener on every event, so they must be assigned before
     * the first touch.
     */
    View zoomTarget;
    View contentView;

    boolean zooming;
    boolean sizeCaptured;
    LinearLayoutManager layoutManager;
    float touchStartY;


    int baseWidth;
    int baseHeight;

    /**
     * This constructor installs no touch listener, so no zooming happens on views built this way.
     */
    public ZoomRecyclerView(Context context) {
        super(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ZoomTouchListener(this));
    }


}
