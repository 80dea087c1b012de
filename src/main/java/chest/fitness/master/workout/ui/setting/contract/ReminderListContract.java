/*
 * The View shows reminders and hides a loading indicator. RefreshablePresenter loads and updates
 * reminders and drives the text-to-speech actions. The interface named Presenter extends MvpModel,
 * returns reminders directly, and can switch a single reminder on or off by id.
 */
package chest.fitness.master.workout.ui.setting.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.ReminderClass;

import java.util.List;

/**
 * Contract for the reminder list, the test voice and the speech engine pages.
 */
public interface ReminderListContract {
    interface View extends MvpContract.MvpView {


        void showReminders(List<ReminderClass> reminders);

        void hideLoading();
    }

    interface RefreshablePresenter extends MvpContract.MvpPresenter<View> {

        void updateReminders(List<ReminderClass> reminders);

        void playTestVoice();

        void openTtsSettings();

        void openTtsDownloadPage();

        void installTts();

        void loadReminders();
    }

    interface Presenter extends MvpContract.MvpModel {

        /**
         * Unlike the presenter's method of the same name, the model's version takes the View as a
         * parameter.
         */
        void playTestVoice(View view);

        /**
         * The id is a boxed Long, so callers can pass null here.
         */
        void setReminderEnabled(Long reminderClassId, boolean isChecked);

        void updateReminders(List<ReminderClass> reminders);

        List<ReminderClass> getReminders();
    }
}
