/*
 * Implements the pull-down zoom gesture. On down it records the target's size once and puts the
 * pivot at top centre. On move, once the list sits at its very top, half the downward finger
 * distance scales the target and adds top padding to the content. On up or cancel it animates both
 * back. It consumes moves only while zooming, so the list does not scroll then.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import chest.fitness.master.workout.util.Logger;

final class ZoomTouchListener implements View.OnTouchListener {
    private final ZoomRecyclerView recyclerView;

    ZoomTouchListener(ZoomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ZoomRecyclerView view = recyclerView;
        view.zoomTarget.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Size is read only on the first touch; later size changes of the target are not
                // picked up.
                if (!view.sizeCaptured) {
                    view.baseHeight = view.zoomTarget.getHeight();
                    view.baseWidth = view.zoomTarget.getWidth();
                    view.zoomTarget.setPivotY(0);
                    // A top-centre pivot makes the target grow downward and evenly to both sides.
                    view.zoomTarget.setPivotX(view.baseWidth / 2);
                    view.sizeCaptured = true;
                    Logger.log("view.getWidth();----", view.baseWidth + "");
                }

                // A layout manager that is not a LinearLayoutManager would fail this cast; with
                // none set, moves are ignored.
                view.layoutManager = (LinearLayoutManager) view.getLayoutManager();

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (view.layoutManager != null) {
                    if (!view.zooming) {
                        int firstVisiblePosition = view.layoutManager.findFirstVisibleItemPosition();
                        View firstVisibleItem = view.layoutManager.findViewByPosition(firstVisiblePosition);
                        // No visible first item means the list is not scrolled to its top
                        if (firstVisibleItem == null) {
                            break;
                        }
                        int top = firstVisibleItem.getTop();
                        if (top != 0 || firstVisiblePosition != 0) {
                            break;
                        }
                        // The start point is reset on every move until zooming begins, so the pull
                        // is measured from where the list reached its top.
                        view.touchStartY = event.getY();
                    }

                    // For example a 100px pull gives deltaY 50; with baseWidth 500 the scale
                    // becomes 550/500 = 1.1 and the top padding 30.
                    int deltaY = (int) ((event.getY() - view.touchStartY) * 0.5);
                    //大于0 开始放大
                    if (deltaY >= 0) {
                        view.zooming = true;
                        view.zoomTarget.setScaleX((1.0f * (view.baseWidth + deltaY) / view.baseWidth));
                        view.zoomTarget.setScaleY((1.0f * (view.baseWidth + deltaY) / view.baseWidth));
                        view.contentView.setPadding(0, (int) (deltaY * 0.6), 0, view.contentView.getPaddingBottom());
                        // Consuming the move keeps the RecyclerView from also scrolling.
                        return true;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                view.zooming = false;
                float startScale = view.zoomTarget.getScaleX();
                float startScaleY = view.zoomTarget.getScaleY();
                int startPaddingTop = view.contentView.getPaddingTop();

                // This is a plain 0-to-1 ValueAnimator over 200 ms whose listener maps each value
                // back to scale and padding.
                ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0f, 1.0f).setDuration(200);
                valueAnimator.addUpdateListener(new ZoomAnimatorListener(view, startScale,
                        startPaddingTop));
                valueAnimator.start();
                break;
            }
        }
        // Every event except an active zoom move falls through, so the RecyclerView handles it
        // normally.
        return false;
    }
}
