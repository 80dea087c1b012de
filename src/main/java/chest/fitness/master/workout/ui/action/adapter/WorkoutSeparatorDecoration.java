package chest.fitness.master.workout.ui.action.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DeviceUtils;

/**
 * Draws section titles and grey separators for a list of mixed item types, and reserves the space
 * for them as item offsets so the drawing lands in the gaps.
 */
public final class WorkoutSeparatorDecoration extends RecyclerView.ItemDecoration {
    private final Paint backgroundPaint;
    private final Paint separatorPaint;
    private final Paint titlePaint;
    private int thinLineHeight = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_1dp);
    private int sectionLineHeight = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_10dp);
    private int titleHeight = (int) CommonUtils.getDimension(R.dimen.workout_separated_title_height);
    /**
     * Reassigned in the constructor with the same dimension, so the field initializer value is
     * simply replaced by an equal value.
     */
    private int startMargin = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_16dp);

    public WorkoutSeparatorDecoration() {
        startMargin = (int) CommonUtils.getDimension(R.dimen.workout_separated_line_16dp);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#F7F8FB"));
        backgroundPaint.setAntiAlias(true);
        separatorPaint = new Paint();
        separatorPaint.setColor(Color.parseColor("#F7F8FB"));
        separatorPaint.setAntiAlias(true);
        titlePaint = new Paint();
        // Title paint is used only by drawText in onDraw; its 20dp size should fit within
        // titleHeight, which is the gap reserved above titled items.
        titlePaint.setColor(ChestApplication.getInstance().getResources().getColor(R.color.text_primary));
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextSize(DeviceUtils.dpToPx(20));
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
        // Offsets must match what onDraw paints: any type given a gap here is filled or titled
        // there with the same height.
        int viewType = parent.getChildViewHolder(view).getItemViewType();
        switch (viewType) {
            case CourseOverviewAdapter.TYPE_TRAIN_CATEGORY:
                int position = parent.getChildAdapterPosition(view);
                // The item at adapter position 0 gets no offset and no title, which also keeps
                // position - 1 from going negative.
                if (position != 0) {
                    outRect.set(0, 0, 0, sectionLineHeight);
                    // getChildAdapterPosition can return NO_POSITION (-1) for a view being
                    // removed, so position - 1 would then ask the adapter for -2.
                    int previousViewType = parent.getAdapter().getItemViewType(position - 1);
                    // Only the first item of a group of this type gets room for the title
                    if (previousViewType != CourseOverviewAdapter.TYPE_TRAIN_CATEGORY) {
                        outRect.set(0, titleHeight, 0, sectionLineHeight);
                    } else {
                        outRect.set(0, 0, 0, sectionLineHeight);
                    }
                }
                break;
            case CourseOverviewAdapter.TYPE_TRAIN_SUMMARY:
                outRect.set(0, 0, 0, thinLineHeight);
                break;
            case CourseOverviewAdapter.TYPE_TRAIN_PLAN:
                outRect.set(0, 0, 0, startMargin);
                break;
            // Always reserves a title gap above and a startMargin gap below, although onDraw fills
            // sectionLineHeight below this type.
            case CourseOverviewAdapter.TYPE_MY_TRAINING:
                outRect.set(0, titleHeight, 0, startMargin);
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = parent.getChildAt(i);
            final int type = parent.getChildViewHolder(childAt).getItemViewType();
            switch (type) {
                case CourseOverviewAdapter.TYPE_MY_TRAINING:
                    // Baseline sits inside the reserved gap: e.g. titleHeight 48 and startMargin
                    // 16 put it (48 - 16) / 2 = 16 px above the item top.
                    c.drawText(ChestApplication.getInstance().getString(R.string.my_training), startMargin, childAt.getTop() - (titleHeight - startMargin) / 2f, titlePaint);
                    // Width adds 2 * startMargin to the child width so the band reaches past item
                    // margins to both edges.
                    c.drawRect(0, childAt.getBottom(), 2 * startMargin + childAt.getWidth(), sectionLineHeight + childAt.getBottom(), separatorPaint);
                    break;
                case CourseOverviewAdapter.TYPE_TRAIN_CATEGORY:
                    int position = parent.getChildAdapterPosition(childAt);
                    if (position != 0) {
                        int previousViewType = parent.getAdapter().getItemViewType(position - 1);
                        // Same rule as getItemOffsets: only the first item of a run of this type,
                        // and never position 0, gets the title.
                        if (previousViewType != CourseOverviewAdapter.TYPE_TRAIN_CATEGORY) {
                            c.drawText(ChestApplication.getInstance().getString(R.string.all_courses), startMargin, childAt.getTop() - (titleHeight - startMargin) / 2f, titlePaint);
                        }
                    }
                    break;
                case CourseOverviewAdapter.TYPE_TRAIN_PLAN:
                    c.drawRect(0, childAt.getBottom(), 2 * startMargin + childAt.getWidth(), sectionLineHeight + childAt.getBottom(), separatorPaint);
                    break;
                case CourseOverviewAdapter.TYPE_TRAIN_SUMMARY:
                    c.drawRect(0, childAt.getBottom(), 2 * startMargin + childAt.getWidth(), thinLineHeight + childAt.getBottom(), separatorPaint);
                    break;
            }

        }
    }
}
