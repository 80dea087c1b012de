package chest.fitness.master.workout.ui.setting.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;

import java.util.List;

/**
 * Contract for editing one reminder and its detail rows.
 */
public interface ReminderDetailContract {
    interface View2 extends MvpContract.MvpView {

        void showDetails(List<ReminderDetail> list);

    }

    interface RefreshablePresenter extends MvpContract.MvpPresenter<View2> {

        void deleteDetail(long id);

        void deleteReminder(ReminderClass reminderClass);


        void showDetails(List<ReminderDetail> list);

        /**
         * Both the presenter and the model map a reminder to its id, which getDetails then looks
         * up.
         */
        long getReminderId(ReminderClass reminderClass);

        /**
         * Writes the details the screen has cached back to the model.
         */
        void updateDetails(List<ReminderDetail> cachedDetails);
    }

    interface Presenter extends MvpContract.MvpModel {

        void saveReminder(ReminderClass reminderClass);

        long getReminderId(ReminderClass reminderClass);

        void saveDetails(List<ReminderDetail> details);

        void updateDetails(List<ReminderDetail> list);

        List<ReminderDetail> getDetails(long id);
    }
}
