package chest.fitness.master.workout.ui.setting.model;

import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.setting.contract.SettingToggleContract;

public final class UserDataModel implements SettingToggleContract.Presenter {

    /**
     * Filled by onStart; stays null until onStart runs, so getUpdateConfig returns null before that.
     */
    private UpdateModel data;

    @Override
    public final void onStart() {
        data = UpdateConfigStore.getUpdateConfig();
    }

    @Override
    public final void onStop() {

    }

    /**
     * Returns the config read at onStart time; later store changes are not seen until onStart runs
     * again.
     */
    @Override
    public final UpdateModel getUpdateConfig() {
        return data;
    }

}
