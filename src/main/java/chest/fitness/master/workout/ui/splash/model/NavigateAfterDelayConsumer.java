/*
 * Ends the splash when a countdown emits zero, by calling finishSplash on the stored view if it
 * isn't null. SplashPresenterImpl subscribes it to the three-second countdown that
 * scheduleNavigation starts in place of the first timer.
 */
package chest.fitness.master.workout.ui.splash.model;

import chest.fitness.master.workout.ui.splash.contract.SplashContract;

final class NavigateAfterDelayConsumer implements io.reactivex.functions.Consumer {

    private final SplashContract.SplashView view;

    NavigateAfterDelayConsumer(final SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object t) {
        final int n = (int) t;
        // Any non-zero value is ignored, so only the zero emission finishes the splash.
        if (n == 0) {
            final SplashContract.SplashView splashView = this.view;
            if (splashView != null) {
                splashView.finishSplash();
            }
        }
    }
}
