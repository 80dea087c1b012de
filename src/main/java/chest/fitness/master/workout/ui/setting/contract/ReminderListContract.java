package chest.fitness.master.workout.ui.setting.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.ReminderClass;

import java.util.List;

/**
 * Contract for the reminder list, where the presenter also reports empty lists and save results.
 */
public interface ReminderListContract {
    interface View2 extends MvpContract.MvpView {


        void showReminders(List<ReminderClass> reminders);

        void hideLoading();
    }

    interface RefreshablePresenter extends MvpContract.MvpPresenter<View2> {

        void showReminders(List<ReminderClass> reminders);

        void onRefresh();

        void saveReminders();

        void showEmpty();

        void onSaveSuccess();

        void onSaveFailure();
    }

    interface Presenter extends MvpContract.MvpModel {

        void attachView(View2 view);

        /**
         * Stores the enabled flag of one reminder, looked up by its id.
         */
        void setReminderEnabled(Long reminderClassId, boolean isChecked);

        void showReminders(List<ReminderClass> reminders);

        List<ReminderClass> getReminders();
    }
}
