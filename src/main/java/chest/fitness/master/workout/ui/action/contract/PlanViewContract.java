/*
 * Contracts for the weekly plan: the presenter and the model both take updatePlan(startDay, days),
 * the model returns the current WeekPlan, and the view shows one.
 */
package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.base.MvpContract.MvpModel;
import chest.fitness.master.workout.base.MvpContract.MvpPresenter;
import chest.fitness.master.workout.base.MvpContract.MvpView;
import chest.fitness.master.workout.data.model.WeekPlan;

public interface PlanViewContract {

    interface PlanPresenterContract extends MvpPresenter<PlanDetailContract> {
        void updatePlan(int startDay, int days);
    }

    interface PlanViewBase extends MvpModel {
        WeekPlan getPlan();

        void updatePlan(int startDay, int days);
    }

    interface PlanDetailContract extends MvpView {
        void showPlan(WeekPlan plan);

    }
}
