/*
 * Receives countdown values and calls finishSplash on the held view once a value of zero arrives.
 * It ignores every other value and a null view. SplashPresenterImpl subscribes it to the first,
 * six-second countdown.
 */
package chest.fitness.master.workout.ui.splash.model;

import chest.fitness.master.workout.ui.splash.contract.SplashContract;

final class InitialDelayConsumer implements io.reactivex.functions.Consumer {

    private final SplashContract.SplashView view;

    InitialDelayConsumer(final SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object t) {
        // The value is cast to Integer and unboxed, so a null or non-Integer value would throw.
        final int n = (int) t;
        if (n == 0) {
            final SplashContract.SplashView splashView = this.view;
            if (splashView != null) {
                splashView.finishSplash();
            }
        }
    }

}
