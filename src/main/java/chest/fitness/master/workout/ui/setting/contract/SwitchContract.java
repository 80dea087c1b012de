package chest.fitness.master.workout.ui.setting.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.net.model.UpdateModel;

/**
 * Contract for a screen showing whether an update is available, loaded on refresh.
 */
public interface SwitchContract {
    interface View extends MvpContract.MvpView {
        /**
         * 显示开关状态
         *
         * @param flag 是否开启
         */
        void setUpdateAvailable(boolean flag);
    }

    interface RefreshablePresenter extends MvpContract.MvpPresenter<View> {
        /**
         * 数据刷新
         */
        void onRefresh();
    }

    interface Presenter extends MvpContract.MvpModel {

        public abstract UpdateModel getUpdateConfig();
    }
}
