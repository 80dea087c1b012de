/*
 * Declares the user-weight screen's MVP roles: a data source that loads the user for a Context and
 * saves it, a presenter that forwards saves, and a view that shows one user.
 */
package chest.fitness.master.workout.ui.health.contract;

import android.content.Context;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.FitnessUser;

public interface UserWeightContract {

    interface UserDataSource extends MvpContract.MvpModel{
        FitnessUser loadUser(Context context);
        void saveUser(FitnessUser user);
    }

    interface UserPresenter extends MvpContract.MvpPresenter<UserView>{
        void saveUser(FitnessUser user);
    }

    interface UserView extends MvpContract.MvpView{

        void showUser(FitnessUser user);

    }

}
