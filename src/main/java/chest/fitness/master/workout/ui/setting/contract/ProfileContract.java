package chest.fitness.master.workout.ui.setting.contract;

import android.content.Context;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.net.model.UpdateModel;

/**
 * Contract for the profile screen, which shows the user and the update badge.
 */
public interface ProfileContract {
    interface View extends MvpContract.MvpView {
        /**
         * 显示用户信息
         *
         * @param fitnessUser 用户
         */
        void showUser(FitnessUser fitnessUser);


        public void setUpdateAvailable(boolean flag);
    }

    interface RefreshablePresenter extends MvpContract.MvpPresenter<View> {
        /**
         * 数据刷新
         */
        void onRefresh();

        /**
         * Shows whether an app update is available.
         */
        void checkUpdate();
    }

    interface Presenter extends MvpContract.MvpModel {

        public abstract UpdateModel getUpdateConfig();

        /**
         * 获取用户信息
         *
         * @param context 上下文
         * @return 用户信息
         */
        FitnessUser getUser(Context context);
    }
}
