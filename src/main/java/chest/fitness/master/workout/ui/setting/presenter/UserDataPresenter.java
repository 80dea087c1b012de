/*
 * Shows the needs-update flag in the toggle view at attach and on each refresh. getUpdateConfig
 * exposes the config that the model cached.
 */
package chest.fitness.master.workout.ui.setting.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.setting.contract.SettingToggleContract;
import chest.fitness.master.workout.ui.setting.model.UserDataModel;

public final class UserDataPresenter extends BasePresenter implements SettingToggleContract.RefreshablePresenter {

    @Override
    public final MvpContract.MvpModel createModel() {
        return new UserDataModel();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Refreshes right after attach so the flag is shown at once.
        onRefresh();
    }

    /**
     * Requires onStart to have run on the model, or getUpdateConfig is null and this throws.
     */
    @Override
    public final void onRefresh() {
        ((SettingToggleContract.View) getView()).setUpdateAvailable(getUpdateConfig().needsUpdate());
    }

    /**
     * Returns the config that UserDataModel cached at its onStart; nothing is reread here.
     */
    @Override
    public final UpdateModel getUpdateConfig() {
        return ((SettingToggleContract.Presenter) model).getUpdateConfig();
    }
}
