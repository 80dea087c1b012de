package chest.fitness.master.workout.ui.main.presenter;

import io.reactivex.functions.Consumer;

import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.main.contract.MainContract;

/**
 * Applies a loaded update config to the main view on the main thread.
 */
final class RecordLoadObserver implements Consumer {

    private final boolean showOptionalDialog;
    private final MainPresenterImpl presenter;

    RecordLoadObserver(MainPresenterImpl presenter, boolean showOptionalDialog) {
        this.presenter = presenter;
        this.showOptionalDialog = showOptionalDialog;
    }

    @Override
    public void accept(Object o) {
        UpdateModel record = (UpdateModel) o;
        // forceVersion is parsed as an integer and must be numeric. Values above 3 take the forced
        // path, which only calls showForceUpdateDialog.
        boolean forceUpdate = Integer.valueOf(record.forceVersion) > 3;
        if (forceUpdate) {
            ((MainContract.MainView) presenter.getView()).showForceUpdateDialog(record);
        } else {
            ((MainContract.MainView) presenter.getView()).setSettingUpdateDotVisible(record.needsUpdate());
            ((MainContract.MainView) presenter.getView()).setMenuUpdateDotVisible(record.needsUpdate());
            // the dialog is shown at most 3 times
            if (showOptionalDialog && record.showDialog && record.countDialog < 3) {
                // The raised count is saved before the view updates, so the cap of 3 holds across
                // launches.
                record.countDialog++;
                ((MainContract.MainModel) presenter.model).saveUpdateConfig(record);
                ((MainContract.MainView) presenter.getView()).showOptionalUpdateDialog(record);
            }
        }
    }

}
