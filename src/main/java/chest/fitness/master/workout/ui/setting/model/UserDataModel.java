package chest.fitness.master.workout.ui.setting.model;

import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.setting.contract.SettingToggleContract;

public final class UserDataModel implements SettingToggleContract.Presenter {

    /**
     * Filled by init; stays null until init runs, so getService returns null before that.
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
     * Returns the config read at init time; later store changes are not seen until init runs
     * again.
     */
    @Override
    public final UpdateModel getService() {
        return data;
    }

}
