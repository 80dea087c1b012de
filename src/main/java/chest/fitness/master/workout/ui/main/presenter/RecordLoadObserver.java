package chest.fitness.master.workout.ui.main.presenter;

import io.reactivex.functions.Consumer;

import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.main.contract.MainContract;

/**
 * Applies a loaded record to the main view on the main thread.
 */
final class RecordLoadObserver implements Consumer {

    private final boolean showRate;
    private final MainPresenterImpl presenter;

    RecordLoadObserver(MainPresenterImpl presenter, boolean showRate) {
        this.presenter = presenter;
        this.showRate = showRate;
    }

    @Override
    public void accept(Object o) {
        UpdateModel record = (UpdateModel) o;
        // forceVersion is parsed as an integer and must be numeric. Values above 3 take the forced
        // path, which only calls showRecord.
        boolean forceUpdate = Integer.valueOf(record.forceVersion) > 3;
        if (forceUpdate) {
            ((MainContract.MainView) presenter.getView()).showRecord(record);
        } else {
            ((MainContract.MainView) presenter.getView()).setPlanFinished(record.needsUpdate());
            ((MainContract.MainView) presenter.getView()).setPlanUnlocked(record.needsUpdate());
            // the dialog is shown at most 3 times
            if (showRate && record.showDialog && record.countDialog < 3) {
                // The raised count is saved before the view updates, so the cap of 3 holds across
                // launches.
                record.countDialog++;
                ((MainContract.MainModel) presenter.model).saveRecord(record);
                ((MainContract.MainView) presenter.getView()).updateRecord(record);
            }
        }
    }

}
