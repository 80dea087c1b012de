/*
 * Draws solid-colour dividers between RecyclerView items. The constructor turns a colour resource
 * into a ColorDrawable and a dp size into pixels. getItemOffsets reserves dividerSize pixels after
 * each item: below it in vertical mode, or to its right in horizontal mode. onDraw paints the
 * drawable into that reserved gap. Both methods use the same last-item test, so the final item
 * gets neither the space nor the line.
 */
package chest.fitness.master.workout.ui.setting.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.util.ResourceUtils;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private int dividerSize;
    private int orientation;
    private boolean skipLast;

    public DividerDecoration(float dp, int color) {
        divider = new ColorDrawable(ChestApplication.getInstance().getResources().getColor(color));
        // The same pixel value is used as the reserved offset and as the drawn thickness, so the
        // line fills the gap exactly.
        dividerSize = ResourceUtils.dpToPx(dp);
        // Fixed at VERTICAL, so only the vertical branches run unless orientation is changed elsewhere.
        orientation = LinearLayoutManager.VERTICAL;
        skipLast = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The item count comes from the State. For example, with 5 items lastIndex is 4:
            // position 4 gets a zero rect, while positions 0 to 3 get dividerSize on the right.
            int lastIndex = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            if (!skipLast && position >= lastIndex) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        } else {
            // Vertical mode uses the same test but reserves the space at the bottom.
            int lastIndex = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            if (!skipLast && position >= lastIndex) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, dividerSize);
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int start;
        int end;
        int top;
        int bottom;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Each horizontal divider spans the parent's full height inside its top and bottom
            // padding.
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();

            // Skips the last item, matching the zero offset it is given; a last attached child that
            // is not the last item keeps its divider.
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (!skipLast && parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) continue;
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts past the child's right margin, which is where
                // LinearLayoutManager places the right inset returned by getItemOffsets.
                int left = child.getRight() + params.rightMargin;
                int right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            // Each vertical divider spans the parent's width inside its left and right padding.
            start = parent.getPaddingLeft();
            end = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                // This is the same last-item test as in getItemOffsets, so no line is drawn where
                // no space was reserved.
                if (!skipLast && parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) continue;
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just below the child's bottom margin, inside the bottom inset,
                // and is dividerSize pixels tall.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;
                divider.setBounds(start, top, end, bottom);
                divider.draw(c);
            }

        }

    }
}
