/*
 * Presenter for the record screen. On attach it asks its ParticipateCoursePresenter model to load
 * the summary, the records by day and then a page of records into the view. Each later loadRecords
 * call asks the model for the next page.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.action.complete.ParticipateCoursePresenter;
import chest.fitness.master.workout.ui.action.contract.RecordContract;

public final class ActionHelpPresenter extends BasePresenter<RecordContract.RecordViewContract, RecordContract.RecordViewBase> implements RecordContract.RecordPresenterContract {
    @Override
    public final void onAttach() {
        super.onAttach();
        // All three loads are skipped when no model is set, and they are requested in this order.
        if (model != null) {
            model.loadSummary(getView());
            model.loadRecordsByDay(getView());
            model.loadNextPage(getView());
        }

    }

    @Override
    public final void loadRecords() {
        if (model != null) {
            model.loadNextPage(getView());
        }
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new ParticipateCoursePresenter();
    }
}
