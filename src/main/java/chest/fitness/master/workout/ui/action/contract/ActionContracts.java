package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.ui.action.summary.TrainingSummary;

/**
 * Groups the training screen's presenter, model and view contracts under one name.
 */
public interface ActionContracts {

    /**
     * The presenter drives a view of type TrainingDetailContract, so only that view can be
     * attached.
     */
    interface TrainingPresenterContract extends BaseActionContract.BaseActionPresenterContract<TrainingDetailContract> {

        void startTraining();

        int getTrainingCount();

        void showEmpty();

        void hideLoading();
    }

    interface TrainingViewContract extends BaseActionContract.BaseActionViewContract {

        TrainingSummary getTrainingData();

        void finishTraining();

        int getProgress();
    }

    /**
     * View for a training session; course indexes passed in are expected to lie within the total
     * shown.
     */
    interface TrainingDetailContract extends BaseActionContract.BaseActionDetailContract {

        void showCourse(int total);

        void selectCourse(int index);

        /**
         * Reports the position reached, index out of total, in the course list.
         */
        void showCourseProgress(int index, int total);

        void showTrainingData(TrainingSummary data);

        boolean isLoading();
    }
}
