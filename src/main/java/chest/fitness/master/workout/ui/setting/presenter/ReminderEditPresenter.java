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
        super.onAttach();
    }

    /**
     * A negative rid means the reminder is new and has no stored details.
     */
    @Override
    public final void deleteDetail(long rid) {

        // no stored reminder yet: one checked detail per weekday at the current time
        if (rid < 0) {
            List<ReminderDetail> details = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Weekdays run 0 to 6, all checked at the same hour and minute.
            for (int i = 0; i < 7; i++) {
                ReminderDetail detail = new ReminderDetail();
                detail.setWeekday(i);
                detail.setIsChecked(true);
                detail.setHour(hour);
                detail.setMinute(minute);

                details.add(detail);
            }
            ((ReminderDetailContract.View2) getView()).showDetails(details);
            return;
        }

        // Details of an existing reminder come from storage unchanged.
        List<ReminderDetail> details = ((ReminderDetailContract.Presenter) model).getDetails(rid);

        ((ReminderDetailContract.View2) getView()).showDetails(details);
    }

    /**
     * Despite the name, this stores the reminder through the DAO's d call.
     */
    @Override
    public final void deleteReminder(ReminderClass reminderClass) {
        ((ReminderDetailContract.Presenter) model).saveReminder(reminderClass);
    }

    /**
     * Despite the name, this stores the given details instead of showing them.
     */
    @Override
    public final void showDetails(List<ReminderDetail> reminderDetails) {
        ((ReminderDetailContract.Presenter) model).saveDetails(reminderDetails);
    }

    @Override
    public final long getReminderId(ReminderClass reminderClass) {
        return ((ReminderDetailContract.Presenter) model).getReminderId(reminderClass);
    }

    @Override
    public final void updateDetails(List<ReminderDetail> reminderDetails) {
        ((ReminderDetailContract.Presenter) model).updateDetails(reminderDetails);
    }

}
