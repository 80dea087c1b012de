/*
 * Eases a pull-to-zoom back to rest as a ValueAnimator runs from 0 to 1, moving scale linearly
 * from startScale to 1 and top padding from startPaddingTop to 0.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.animation.ValueAnimator;

final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ZoomRecyclerView recyclerView;

    private final float startScale;

    private final int startPaddingTop;

    ZoomAnimatorListener(ZoomRecyclerView recyclerView, float startScale, int startPaddingTop) {
        this.recyclerView = recyclerView;
        this.startScale = startScale;
        this.startPaddingTop = startPaddingTop;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ZoomRecyclerView view = recyclerView;
        float animatedValue = (float) valueAnimator.getAnimatedValue();

        // For example startScale 1.2 at value 0.5 gives 1.2 + (1 - 1.2) * 0.5 = 1.1, reaching
        // exactly 1 at value 1.
        view.zoomTarget.setScaleX(startScale + (1 - startScale) * animatedValue);
        view.zoomTarget.setScaleY(startScale + (1 - startScale) * animatedValue);

        // A start padding of 60 becomes 30 at value 0.5 and 0 at the end; bottom padding is left
        // untouched.
        view.contentView.setPadding(0, (int) (startPaddingTop * (1 - animatedValue)), 0, view
                .contentView.getPaddingBottom());
    }
}
