/*
 * Feeds the reminder edit screen. loadDetails shows either the stored ReminderDetail rows or, for
 * a reminder not stored yet, seven default details built in memory. The save and insert methods
 * forward unchanged to ReminderStore. The defaults are not written here; they reach the database
 * only if insertDetails is called with them.
 */
package chest.fitness.master.workout.ui.setting.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.ui.setting.contract.ReminderDetailContract;
import chest.fitness.master.workout.ui.setting.model.ReminderStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ReminderEditPresenter extends BasePresenter implements ReminderDetailContract.RefreshablePresenter {

    @Override
    public final MvpContract.MvpModel createModel() {
        return new ReminderStore();
    }

    @Override
    public final void onAttach() {
        // Only runs the base attach; details load when loadDetails is called.
        super.onAttach();
    }

    /**
     * A negative reminderId means the reminder is new and has no stored details.
     */
    @Override
    public final void loadDetails(long reminderId) {

        // no stored reminder yet: one checked detail per weekday at the current time
        if (reminderId < 0) {
            // Seven details for weekdays 0 to 6, all checked and all at the current time; e.g. at
            // 14:05 each gets hour 14 and minute 5.
            List<ReminderDetail> details = new ArrayList<>();
            // The time is read once, so all seven days share the same hour and minute.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            for (int i = 0; i < 7; i++) {
                ReminderDetail detail = new ReminderDetail();
                detail.setWeekday(i);
                detail.setIsChecked(true);
                detail.setHour(hour);
                detail.setMinute(minute);

                details.add(detail);
            }
            ((ReminderDetailContract.View) getView()).showDetails(details);
            // Returning here keeps the model from being queried with a negative id.
            return;
        }

        // A stored reminder shows its details as they are in the database.
        List<ReminderDetail> details = ((ReminderDetailContract.Presenter) model).getDetails(reminderId);

        ((ReminderDetailContract.View) getView()).showDetails(details);
    }

    @Override
    public final void saveReminder(ReminderClass reminderClass) {
        ((ReminderDetailContract.Presenter) model).saveReminder(reminderClass);
    }

    @Override
    public final void saveDetails(List<ReminderDetail> reminderDetails) {
        ((ReminderDetailContract.Presenter) model).saveDetails(reminderDetails);
    }

    @Override
    public final long insertReminder(ReminderClass reminderClass) {
        // Returns the model's insert result, the new reminder's row id.
        return ((ReminderDetailContract.Presenter) model).insertReminder(reminderClass);
    }

    @Override
    public final void insertDetails(List<ReminderDetail> reminderDetails) {
        ((ReminderDetailContract.Presenter) model).insertDetails(reminderDetails);
    }

}
