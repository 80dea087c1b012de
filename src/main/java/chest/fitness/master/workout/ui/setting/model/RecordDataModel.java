/*
 * Keeps the update config read from UpdateConfigStore at onStart and returns it through
 * getUpdateConfig.
 */
package chest.fitness.master.workout.ui.setting.model;

import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.setting.contract.SwitchContract;

public final class RecordDataModel implements SwitchContract.Presenter {

    /**
     * Filled by onStart; null until then.
     */
    private UpdateModel data;

    @Override
    public final void onStart() {
        data = UpdateConfigStore.getUpdateConfig();
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final UpdateModel getUpdateConfig() {
        // Returns the snapshot taken at onStart, not a fresh read.
        return data;
    }
}
