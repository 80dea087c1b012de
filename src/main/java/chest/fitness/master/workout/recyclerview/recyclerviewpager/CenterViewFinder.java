/*
 * Finds which on-screen child of a RecyclerView spans the midpoint of the list along one axis, and
 * returns either that child or its adapter position. Both the list and each child are measured in
 * screen coordinates from getLocationOnScreen, so padding and scroll offset need no separate
 * handling. Children are checked in child order and the first one that spans the midpoint wins.
 */
package chest.fitness.master.workout.recyclerview.recyclerviewpager;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class CenterViewFinder {

    /**
     * Returns null when the list has no children or when no child touches the midpoint, such as
     * over a gap between items.
     */
    public static View findHorizontalCenterView(RecyclerView recyclerView) {
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int index = 0; index < childCount; index++) {
                View child = recyclerView.getChildAt(index);
                if (isInHorizontalCenter(recyclerView, child))
                    return child;
            }
        }
        return null;
    }

    /**
     * The range test is inclusive at both ends. For example, a list at x=0 with width 1080 has its
     * center at 540, so a child covering 400..700 matches, and so does one covering 240..540;
     * whichever comes first in child order is returned.
     */
    private static boolean isInHorizontalCenter(RecyclerView recyclerView, View child) {
        int childCount = recyclerView.getChildCount();
        int[] location = new int[2];
        int[] positions = new int[2];
        recyclerView.getLocationOnScreen(location);
        int center = location[0] + recyclerView.getWidth() / 2;
        if (childCount > 0) {
            child.getLocationOnScreen(positions);
            return positions[0] <= center && (positions[0] + child.getWidth() >= center);
        }
        return false;
    }

    // Returns the child count when no child spans the center.
    public static int getHorizontalCenterPosition(RecyclerView recyclerView) {
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int index = 0; index < childCount; index++) {
                View child = recyclerView.getChildAt(index);
                if (isInHorizontalCenter(recyclerView, child))
                    return recyclerView.getChildAdapterPosition(child);
            }
            return childCount;
        } else {
            return childCount;
        }
    }


    /**
     * Same inclusive test as the horizontal check, using the y coordinate and height instead of x
     * and width.
     */
    private static boolean isInVerticalCenter(RecyclerView recyclerView, View child) {
        int childCount = recyclerView.getChildCount();
        int[] location = new int[2];
        int[] positions = new int[2];
        recyclerView.getLocationOnScreen(location);
        int center = location[1] + recyclerView.getHeight() / 2;
        if (childCount > 0) {
            child.getLocationOnScreen(positions);
            return positions[1] <= center && (positions[1] + child.getHeight() >= center);
        }
        return false;
    }

    /**
     * Returns null when there are no children or no child covers the vertical midpoint.
     */
    public static View findVerticalCenterView(RecyclerView recyclerView) {
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int index = 0; index < childCount; index++) {
                View child = recyclerView.getChildAt(index);
                if (isInVerticalCenter(recyclerView, child))
                    return child;
            }
        }
        return null;
    }

    // Returns the child count when no child spans the center.
    public static int getVerticalCenterPosition(RecyclerView recyclerView) {
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int index = 0; index < childCount; index++) {
                View child = recyclerView.getChildAt(index);
                if (isInVerticalCenter(recyclerView, child))
                    return recyclerView.getChildAdapterPosition(child);
            }
            return childCount;
        } else {
            return childCount;
        }
    }
}
