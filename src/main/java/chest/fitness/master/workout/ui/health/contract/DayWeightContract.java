/*
 * Declares the day-weight screen's MVP roles: the model loads the current user and all day weights
 * and hands each result to the view passed in, which shows them; the presenter adds nothing of its
 * own.
 */
package chest.fitness.master.workout.ui.health.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.DayWeight;
import chest.fitness.master.workout.data.model.FitnessUser;

import java.util.List;

public interface DayWeightContract {
    interface DayWeightModel extends MvpContract.MvpModel{
        void loadUser(DayWeightContract.DayWeightView view);
        void loadWeights(DayWeightContract.DayWeightView view);
    }

    interface DayWeightPresenter extends MvpContract.MvpPresenter{

    }

    interface DayWeightView extends MvpContract.MvpView{

        void showUser(FitnessUser user);

        void showDayWeights(List<DayWeight> list);
    }

}
