package chest.fitness.master.workout.ui.main.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.CourseOverview;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.net.model.UpdateModel;

/**
 * View, model and presenter roles for the main screen, which shows the current level's day-by-day
 * plan.
 */
public interface MainContract extends MvpContract {

    interface MainView extends MvpView {

        void updateRecord(UpdateModel record);

        void setPlanFinished(boolean finished);

        void showRecord(UpdateModel record);

        void showRateDialog();

        void showOverview(CourseOverview overview);

        void setPlanUnlocked(boolean unlocked);

        void showDailyWelcome();

    }

    interface MainModel extends MvpModel {

        /**
         * Category selects the level and indexInCategory the day within it.
         */
        SportsCourse getCourse(int category, int indexInCategory);

        void saveRecord(UpdateModel record);

        UpdateModel getRecord();

        CourseOverview getOverview();
    }

    interface MainPresenter extends MvpPresenter<MainView> {

        /**
         * When hasClickRate is false, the loaded record never raises its dialog counter.
         */
        void loadRecord(boolean hasClickRate);

        SportsCourse getCourse(int category, int indexInCategory);

        void checkShowRate();

        CourseOverview getOverview();
    }
}
