/*
 * Controls splash timing. onStart records the app start time on an io thread, and attachView
 * starts a six-second countdown and asks the view to load its ad. scheduleNavigation replaces that
 * timer with a three-second one. Each countdown ends by calling finishSplash through its consumer.
 * Two Disposables hold the timer and the start-time job, and onStop or cancelAll disposes both.
 */
package chest.fitness.master.workout.ui.splash.model;

import chest.fitness.master.workout.ui.splash.contract.SplashContract;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.SubscriptionUtils;

public final class SplashPresenterImpl implements SplashContract.SplashPresenter {

    /**
     * timerDisposable holds whichever countdown was started last, for both the six-second and the
     * three-second timer.
     */
    private io.reactivex.disposables.Disposable timerDisposable, startTimeDisposable;

    @Override
    public final void onStart() {
        startTimeDisposable = io.reactivex.Flowable.create(StartTimeRecorder.INSTANCE, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public final void attachView(final SplashContract.SplashView view) {
        final int firstEnterTimeSeconds = 6;
        // The countdown starts before loadSplashAd, so the six-second limit also covers loading
        // the ad.
        this.timerDisposable = DateUtils.countdown(firstEnterTimeSeconds)
                .subscribe(new InitialDelayConsumer(view));
        if (view != null) {
            view.loadSplashAd();
        }
    }

    @Override
    public final void onStop() {
        cancelAll();
    }

    @Override
    public final void scheduleNavigation(final SplashContract.SplashView view) {
        SubscriptionUtils.disposeQuietly(timerDisposable);
        // Disposing first stops the earlier countdown from also calling finishSplash.
        this.timerDisposable = DateUtils.countdown(3).subscribe(new NavigateAfterDelayConsumer(view));
    }

    @Override
    public final void cancelAll() {
        SubscriptionUtils.disposeQuietly(timerDisposable);
        SubscriptionUtils.disposeQuietly(startTimeDisposable);
    }

    @Override
    public final void cancelTimer() {
        // Only the countdown is stopped; the start-time job is left running.
        SubscriptionUtils.disposeQuietly(timerDisposable);
    }
}
