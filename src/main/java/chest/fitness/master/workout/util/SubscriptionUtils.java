package chest.fitness.master.workout.util;

import reactive.core.handles.Releasable;

public final class SubscriptionUtils {


    /**
     * Passing null or an already-released handle does nothing, so this can be called more than
     * once.
     */
    public static void disposeQuietly(Releasable d) {
        if (d != null && !d.isReleased()) {
            d.release();
        }
    }

}
