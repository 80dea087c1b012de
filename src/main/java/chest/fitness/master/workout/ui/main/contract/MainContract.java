/*
 * Defines the main screen's MVP contract. The presenter reads courses, the day overview and the
 * stored update config from the model. It then drives the view's overview, update dialogs, update
 * dots and rate dialog.
 */
package chest.fitness.master.workout.ui.main.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.CourseOverview;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.net.model.UpdateModel;

public interface MainContract extends MvpContract {

    interface MainView extends MvpView {

        void showOptionalUpdateDialog(UpdateModel record);

        void setSettingUpdateDotVisible(boolean finished);

        void showForceUpdateDialog(UpdateModel record);

        void showRateDialog();

        void showOverview(CourseOverview overview);

        void setMenuUpdateDotVisible(boolean unlocked);

        /**
         * MainPresenterImpl calls this only when its daily first-open check passes.
         */
        void requestUpdateConfig();

    }

    interface MainModel extends MvpModel {

        /**
         * Day is the day within the plan, and level selects the plan.
         */
        SportsCourse getCourse(int day, int level);

        void saveUpdateConfig(UpdateModel record);

        UpdateModel getUpdateConfig();

        CourseOverview getOverview();
    }

    interface MainPresenter extends MvpPresenter<MainView> {

        /**
         * When showOptionalDialog is false, the loaded record never raises its dialog counter.
         */
        void loadUpdateConfig(boolean showOptionalDialog);

        /**
         * Passes straight through to the model's getCourse with the same day and level.
         */
        SportsCourse getCourse(int day, int level);

        void checkShowRate();

        CourseOverview getOverview();
    }
}
