/*
 * Groups three contracts for training results. The presenter, typed on TrainingDetailContract,
 * declares experience and reminder-time calls. TrainingViewContract supplies the summary and saves
 * experience, and TrainingDetailContract is the screen the presenter updates.
 */
package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.ui.action.summary.TrainingSummary;

public interface ActionContracts {

    interface TrainingPresenterContract extends BaseActionContract.BaseActionPresenterContract<TrainingDetailContract> {

        void awardExperience();

        int loadReminderState();

        void fillReminderTime();

        void saveReminderTime();
    }

    interface TrainingViewContract extends BaseActionContract.BaseActionViewContract {

        TrainingSummary getTrainingData();

        void finishTraining();

        int saveExperience();
    }

    /**
     * View of the workout-complete screen: experience, reminder prompt and training totals.
     */
    interface TrainingDetailContract extends BaseActionContract.BaseActionDetailContract {

        void showExperience(int experience);

        void setReminderVisibility(int visibility);

        void showReminderTime(int hour, int minute);

        void showTrainingData(TrainingSummary data);

        boolean isReminderChecked();
    }
}
