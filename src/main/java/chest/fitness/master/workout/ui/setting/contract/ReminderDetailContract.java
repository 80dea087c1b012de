/*
 * Contract for editing one reminder and its detail list. The View only shows details.
 * RefreshablePresenter repeats the model's save and insert methods and adds loadDetails, which
 * takes the reminder's id. The interface named Presenter extends MvpModel and reads details by id.
 */
package chest.fitness.master.workout.ui.setting.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;

import java.util.List;

public interface ReminderDetailContract {
    interface View extends MvpContract.MvpView {

        void showDetails(List<ReminderDetail> list);

    }

    interface RefreshablePresenter extends MvpContract.MvpPresenter<View> {

        void loadDetails(long reminderId);

        void saveReminder(ReminderClass reminderClass);


        void saveDetails(List<ReminderDetail> list);

        /**
         * Inserting a reminder returns a long, unlike saveReminder, which returns nothing.
         */
        long insertReminder(ReminderClass reminderClass);

        void insertDetails(List<ReminderDetail> cachedDetails);
    }

    interface Presenter extends MvpContract.MvpModel {

        void saveReminder(ReminderClass reminderClass);

        long insertReminder(ReminderClass reminderClass);

        void saveDetails(List<ReminderDetail> details);

        void insertDetails(List<ReminderDetail> list);

        /**
         * The model returns the list directly; the presenter's loadDetails returns nothing and
         * instead delivers results through the View.
         */
        List<ReminderDetail> getDetails(long id);
    }
}
