/*
 * Creates GrowthRecordingModel and asks it for pages, passing the attached view each time. The
 * first page is requested at attach, and each further page when loadNextPage is called. The
 * model's loading flag drops requests while a page is still in flight.
 */
package chest.fitness.master.workout.ui.setting.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.setting.contract.GrowthRecordingContract;
import chest.fitness.master.workout.ui.setting.model.GrowthRecordingModel;

public final class GrowthRecordingPresenter extends BasePresenter implements GrowthRecordingContract.RefreshablePresenter {

    @Override
    public final MvpContract.MvpModel createModel() {
        return new GrowthRecordingModel();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Nothing is loaded when no model is set.
        if (model != null) {
            ((GrowthRecordingContract.Presenter) model).loadNextPage((GrowthRecordingContract.View) getView());
        }
    }

    @Override
    public final void loadNextPage() {
        // Forwards a scroll-triggered request; the model decides whether a load actually starts.
        if (model != null) {
            ((GrowthRecordingContract.Presenter) model).loadNextPage((GrowthRecordingContract.View) getView());
        }
    }
}
