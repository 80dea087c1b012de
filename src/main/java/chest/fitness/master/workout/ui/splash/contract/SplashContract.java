/*
 * Groups the splash MVP interfaces: the view the screen implements, a model-side timer and ad
 * controller, and the presenter that receives ad outcomes.
 */
package chest.fitness.master.workout.ui.splash.contract;

import chest.fitness.master.workout.base.MvpContract;

public interface SplashContract extends MvpContract {
    interface SplashView extends MvpView {

        void finishSplash();

        void loadSplashAd();
    }

    interface SplashPresenter extends MvpModel {
        void cancelAll();

        void attachView(SplashView view);

        void cancelTimer();

        void scheduleNavigation(SplashView view);

    }

    interface Presenter extends MvpPresenter<SplashView> {

        /**
         * StartUpActivity calls this when the ad loads or fails to load.
         */
        void onAdFinished();

        /**
         * StartUpActivity calls this when the frequency check declines to show an ad.
         */
        void onAdSkipped();

    }
}
