package chest.fitness.master.workout.ui.setting.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.net.model.UpdateModel;

/**
 * Holds the view and presenter interfaces for a screen that shows whether an update is available.
 */
public final class SettingToggleContract {
    public interface View extends MvpContract.MvpView {

        public void setUpdateAvailable(boolean flag);
    }

    public interface RefreshablePresenter extends MvpContract.MvpPresenter<View> {

        public abstract void onRefresh();

        /**
         * Both presenter and model expose the same update config.
         */
        public abstract UpdateModel getUpdateConfig();
    }

    public interface Presenter extends MvpContract.MvpModel {

        public abstract UpdateModel getUpdateConfig();
    }
}
