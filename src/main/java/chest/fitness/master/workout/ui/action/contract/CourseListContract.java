package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.data.model.SportsAction;

import java.util.ArrayList;

/**
 * Course list contract; its presenter can only attach to CourseListDetailContract.
 */
public interface CourseListContract {

    interface CourseListPresenterContract extends BaseActionContract.BaseActionPresenterContract<CourseListDetailContract> {

        void startAction();

        void finishAction();

        /**
         * Replaces the whole shown action list, while addAction and updateAction change single
         * entries.
         */
        void showActions(ArrayList<SportsAction> mActionList);

        void addAction(SportsAction action);

        void updateAction(SportsAction action, int index);
    }

    interface CourseListViewContract extends BaseActionContract.BaseActionViewContract {

    }

    interface CourseListDetailContract extends BaseActionContract.BaseActionDetailContract {

        void showEmpty();

        void showCount(int count);

        void showTitle(String title);

        void hideLoading();

        /**
         * Takes ready text despite the parameter name, as the String type shows.
         */
        void showMessage(String msgRes);
    }
}
