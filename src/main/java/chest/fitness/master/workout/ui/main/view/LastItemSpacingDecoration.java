/*
 * Runs for each laid-out child: it compares the child's adapter position with the adapter's last
 * index and, only on a match, reads the display height through WindowManager to set
 * outRect.bottom.
 */
package chest.fitness.master.workout.ui.main.view;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import chest.fitness.master.workout.util.Logger;

/**
 * Gives the last item a bottom offset of a third of the screen height.
 */
public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 0;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
      .State state) {
        try {
            int pos = parent.getChildAdapterPosition(view);
            // A child that is being removed reports -1, which matches only when the adapter
            // reports zero items.
            if (pos == parent.getAdapter().getItemCount() - 1) {
                WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context
                  .WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int height = dm.heightPixels;
                // Example: a 1920-pixel-tall display gives 640 pixels. Other items keep the zero
                // offsets that RecyclerView passes in.
                outRect.bottom = (height / 3);
            }
        } catch (Throwable e) {
            // Any failure, such as a missing adapter or window service, is logged and leaves the
            // offsets unchanged, so layout carries on.
            Logger.logError(e);
        }
    }
}
