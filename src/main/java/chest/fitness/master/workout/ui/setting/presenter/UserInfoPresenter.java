/*
 * Presenter for the profile screen. At attach it sets the needs-update flag from a fresh config
 * read. onRefresh loads the user for this device and hands it to the view.
 */
package chest.fitness.master.workout.ui.setting.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.ui.setting.contract.ProfileContract;
import chest.fitness.master.workout.ui.setting.model.UserInfoModel;

public final class UserInfoPresenter extends BasePresenter implements ProfileContract.RefreshablePresenter {

    @Override
    public final MvpContract.MvpModel createModel() {
        return new UserInfoModel();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Only the update check runs at attach; the user is shown only when onRefresh is called.
        checkUpdate();
    }

    @Override
    public final void onRefresh() {
        // The presenter's context is used to derive the device id for the lookup.
        FitnessUser fitnessUser = ((ProfileContract.Presenter) model).getUser(getContext());

        ((ProfileContract.View) getView()).showUser(fitnessUser);
    }

    @Override
    public final void checkUpdate() {
        ((ProfileContract.View) getView()).setUpdateAvailable(((ProfileContract.Presenter) model).getUpdateConfig().needsUpdate());
    }

}
