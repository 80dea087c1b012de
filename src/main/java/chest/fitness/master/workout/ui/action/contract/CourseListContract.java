/*
 * Contracts for running through a course's actions. The presenter keeps a total timer, a
 * per-action ticker and a ready countdown, and it computes each action's share of the progress
 * bar. The view shows the count, the progress and the total time, speaks prompts and begins an
 * action.
 */
package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.data.model.SportsAction;

import java.util.ArrayList;

public interface CourseListContract {

    interface CourseListPresenterContract extends BaseActionContract.BaseActionPresenterContract<CourseListDetailContract> {

        void startTotalTimer();

        void stopActionTicker();

        /**
         * Stores each action's share of the whole workout, for the progress bar.
         */
        void computeProgressRatios(ArrayList<SportsAction> mActionList);

        void startActionTicker(SportsAction action);

        void startReadyCountdown(SportsAction action, int actionCount);
    }

    interface CourseListViewContract extends BaseActionContract.BaseActionViewContract {

    }

    interface CourseListDetailContract extends BaseActionContract.BaseActionDetailContract {

        void showActionProgress();

        void showCount(int count);

        void speak(String text);

        void beginAction();

        void showTotalTime(String time);
    }
}
