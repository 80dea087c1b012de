package chest.fitness.master.workout.util;

import io.reactivex.disposables.Disposable;

public final class SubscriptionUtils {


    /**
     * Passing null or an already-disposed handle does nothing, so this can be called more than
     * once.
     */
    public static void disposeQuietly(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

}
