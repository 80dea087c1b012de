package chest.fitness.master.workout.ui.action.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.util.ResourceUtils;

/**
 * Draws a thin line at the top of each training row (type 642); it reserves no space, so the line
 * overlaps the row's top edge.
 */
public final class CourseDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint fillPaint;
    private final Paint linePaint;
    /**
     * 0.5dp rounded by dpToPx; on low-density screens this may round to 0 and draw nothing.
     */
    private int dividerHeight = ResourceUtils.dpToPx(0.5f);
    /**
     * Not used by this class.
     */
    private int sectionHeight = ResourceUtils.dpToPx(10f);

    public CourseDividerDecoration() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#F7F8FB"));
        fillPaint.setAntiAlias(true);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#F7F8FB"));
        linePaint.setAntiAlias(true);

    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets zero offsets, so this decoration never shifts the layout.
        parent.getChildViewHolder(view).getItemViewType();
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = parent.getChildAt(i);
            final int type = parent.getChildViewHolder(childAt).getItemViewType();
            switch (type) {
                case 642: {
                    // Row layout must contain fl_group and tv_course_name, or findViewById returns
                    // null and this throws.
                    int groupVisibility = childAt.findViewById(R.id.fl_group).getVisibility();
                    int[] nameLocation = new int[2];
                    // Screen coordinates are used as a canvas x, so the indent matches only while
                    // the list starts at the screen's left edge.
                    childAt.findViewById(R.id.tv_course_name).getLocationOnScreen(nameLocation);
                    // Full-width line when the group header is shown, otherwise indented to the course name
                    if (groupVisibility == View.VISIBLE) {
                        c.drawRect(0, childAt.getTop(), childAt.getWidth(), childAt.getTop() + dividerHeight, linePaint);
                    } else {
                        c.drawRect(nameLocation[0], childAt.getTop(), childAt.getWidth(), childAt.getTop() + dividerHeight, linePaint);
                    }
                    break;
                }
            }


        }
    }
}
