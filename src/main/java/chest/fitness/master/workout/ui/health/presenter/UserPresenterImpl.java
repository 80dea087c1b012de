/*
 * Presents the user-weight screen: on attach it loads the device's user through the data source,
 * using the attached view's Context, and shows it. saveUser passes straight to the data source,
 * which also records today's weight.
 */
package chest.fitness.master.workout.ui.health.presenter;

import android.content.Context;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.ui.health.contract.UserWeightContract;
import chest.fitness.master.workout.ui.health.model.UserDataSourceImpl;

public final class UserPresenterImpl extends BasePresenter implements UserWeightContract.UserPresenter {

    @Override
    public void onAttach() {
        super.onAttach();
        // The view must already be attached here, because its Context is needed for the device-id
        // lookup.
        UserWeightContract.UserView view = (UserWeightContract.UserView) getView();
        Context context = view.getContext();
        FitnessUser user = ((UserWeightContract.UserDataSource)model).loadUser(context);
        ((UserWeightContract.UserView) getView()).showUser(user);
    }

    @Override
    public MvpContract.MvpModel createModel() {
        return new UserDataSourceImpl();
    }

    /**
     * Runs on the caller's thread; the data source writes to the database there without switching
     * threads.
     */
    @Override
    public void saveUser(FitnessUser user) {
        ((UserWeightContract.UserDataSource)model).saveUser(user);
    }
}
