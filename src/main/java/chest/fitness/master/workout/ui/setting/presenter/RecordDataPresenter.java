/*
 * Pushes the needs-update flag to the switch view at attach and on each refresh. It reads the
 * config that RecordDataModel cached at onStart.
 */
package chest.fitness.master.workout.ui.setting.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.setting.contract.SwitchContract;
import chest.fitness.master.workout.ui.setting.model.RecordDataModel;

public final class RecordDataPresenter extends BasePresenter implements SwitchContract.RefreshablePresenter {

    @Override
    public final MvpContract.MvpModel createModel() {
        return new RecordDataModel();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Refreshes at once so the view shows the flag as soon as it is attached.
        onRefresh();
    }

    /**
     * Needs the model's onStart to have filled the config before this runs.
     */
    @Override
    public final void onRefresh() {
        ((SwitchContract.View) getView()).setUpdateAvailable(((SwitchContract.Presenter) model).getUpdateConfig().needsUpdate());
    }
}
