package chest.fitness.master.workout.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /** Turns the view from one angle to another (degrees) in 200 ms; the caller starts it. */
    public static Animator createRotation(View target, float from, float to) {
        // Animates the rotation property, which turns the view around its pivot, the centre unless
        // set.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(200);
        return animator;
    }

    /** Grows the view by a tenth around its centre and back, over and over. */
    public static Animation createPulseAnimation() {
        // Pivots at half the view's own size, so the centre stays in place while it grows.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        // Each repeat plays backwards, so one grow and shrink takes 1200 ms.
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }
}
