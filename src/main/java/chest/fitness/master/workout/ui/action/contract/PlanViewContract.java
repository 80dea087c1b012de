package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.base.MvpContract.MvpModel;
import chest.fitness.master.workout.base.MvpContract.MvpPresenter;
import chest.fitness.master.workout.base.MvpContract.MvpView;
import chest.fitness.master.workout.data.model.WeekPlan;

public interface PlanViewContract {

    /**
     * Progress values are a pair where progress is read against max.
     */
    interface PlanPresenterContract extends MvpPresenter<PlanDetailContract> {
        void updateProgress(int progress, int max);
    }

    interface PlanViewBase extends MvpModel {
        WeekPlan getPlan();

        void updateProgress(int progress, int max);
    }

    interface PlanDetailContract extends MvpView {
        void showPlan(WeekPlan plan);

    }
}
