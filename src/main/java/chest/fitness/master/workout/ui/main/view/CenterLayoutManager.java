/*
 * Linear layout manager whose smooth scroll brings the target item to the middle of the list
 * instead of the nearest edge. smoothScrollToPosition builds a CenterSmoothScroller on each call
 * and hands it to startSmoothScroll, and the scroller's calculateDtToFit decides how far to move.
 */
package chest.fitness.master.workout.ui.main.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class CenterLayoutManager extends LinearLayoutManager {

  public CenterLayoutManager(Context context) {
    super(context);
  }

  public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int
    defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView,
                                     RecyclerView.State state, int position) {

    // A new scroller is made for each call, since a smooth scroller runs once; the RecyclerView's
    // context supplies the display metrics LinearSmoothScroller uses for its speed.
    CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  private static final class CenterSmoothScroller extends LinearSmoothScroller {

    CenterSmoothScroller(Context context) {
      super(context);
    }

    /**
     * Example: box 0..1000 and view 100..300 give 500 - 200 = 300, so the view moves 300 pixels
     * toward the end and its center lands at 500. snapPreference is ignored, and the integer
     * halves round toward zero.
     */
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                      int snapPreference) {
      // scroll so that the view's center lands on the box's center
      return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
  }
}
