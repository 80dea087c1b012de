/*
 * Presents the day-weight screen: on attach it asks the model to load the user and the weight list
 * into the attached view. After that it keeps the view current from event-bus posts, reloading the
 * weights when the update string arrives and showing a posted FitnessUser directly.
 */
package chest.fitness.master.workout.ui.health.presenter;

import android.text.TextUtils;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.ui.health.contract.DayWeightContract.DayWeightModel;
import chest.fitness.master.workout.ui.health.contract.DayWeightContract.DayWeightPresenter;
import chest.fitness.master.workout.ui.health.contract.DayWeightContract.DayWeightView;
import chest.fitness.master.workout.ui.health.model.DayWeightModelImpl;

import com.squareup.otto.Subscribe;

public final class DayWeightPresenterImpl extends BasePresenter implements DayWeightPresenter {

    @Override
    public void onAttach() {
        // Runs before the loads, which read model and getView() from BasePresenter.
        super.onAttach();
        ((DayWeightModel) model).loadUser((DayWeightView) getView());
        ((DayWeightModel) model).loadWeights((DayWeightView) getView());
    }

    @Override
    public MvpContract.MvpModel createModel() {
        return new DayWeightModelImpl();
    }

    @Subscribe
    public void updateDayWeight(String type) {
        // Other strings are ignored; AddWeightDiaLog and UserDataSourceImpl both post this one
        // after they write a DayWeight.
        if (TextUtils.equals(type, "UPDATE_WEIGHT_DIALOG")) {
            ((DayWeightModel) model).loadWeights((DayWeightView) getView());
        }
    }

    /**
     * Receives the FitnessUser that AddWeightDiaLog posts when today's weight is saved, with
     * weightUnit already set on it.
     */
    @Subscribe
    public void updateUser(FitnessUser user) {
        ((DayWeightView) getView()).showUser(user);
    }
}
