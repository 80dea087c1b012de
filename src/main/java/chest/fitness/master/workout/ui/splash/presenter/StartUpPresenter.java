package chest.fitness.master.workout.ui.splash.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.splash.contract.SplashContract;
import chest.fitness.master.workout.ui.splash.model.SplashPresenterImpl;

/**
 * Presenter of the start-up screen. On attach its model starts the 6 second limit and asks the
 * view for the open-app ad; an ad that loads stops the limit (the ad's close ends the screen), and a
 * skipped ad shortens the wait to 3 seconds.
 */
public final class StartUpPresenter extends BasePresenter implements SplashContract.Presenter {

    @Override
    public final MvpContract.MvpModel createModel() {
        return new SplashPresenterImpl();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Each call checks model, so without one the calls do nothing.
        if (model != null) {
            ((SplashContract.SplashPresenter) model).attachView((SplashContract.SplashView) getView());
        }
    }

    @Override
    public final void onAdFinished() {
        if (model != null) {
            ((SplashContract.SplashPresenter) model).cancelTimer();
        }
    }

    @Override
    public final void onAdSkipped() {
        if (model != null) {
            ((SplashContract.SplashPresenter) model).scheduleNavigation((SplashContract.SplashView) getView());
        }
    }
}
