/*
 * Passes each touch the RecyclerView offers to a gesture detector that picks out single taps, then
 * maps the tapped point to a row's adapter position for onItemClick.
 */
package chest.fitness.master.workout.recyclerview.click;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps on the rows of a RecyclerView, by adapter position. Add it with
 * addOnItemTouchListener.
 */
public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    public abstract void onItemClick(int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Made on the first touch, because the detector needs a Context and the RecyclerView
        // supplies one.
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return true;
                }
            });
        }
        // True only for the up event of a single tap, since onSingleTapUp is the one callback
        // returning true.
        if (detector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                int position = rv.getChildAdapterPosition(child);
                // A row being removed or not yet laid out has no adapter position and is skipped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position);
                }
            }
        }
        // Never intercepts, so rows and scrolling still get every touch and onTouchEvent below is
        // not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
