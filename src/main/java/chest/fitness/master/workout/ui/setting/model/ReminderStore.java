/*
 * Passes reminder reads and writes straight to the ReminderClassRepo and ReminderDetailRepo DAOs,
 * with no checks or threading, so each call runs on the caller's thread. onStart and onStop do
 * nothing.
 */
package chest.fitness.master.workout.ui.setting.model;

import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.ui.setting.contract.ReminderDetailContract;

import java.util.List;

public final class ReminderStore implements ReminderDetailContract.Presenter {

    @Override
    public final List<ReminderDetail> getDetails(long reminderId) {
        // Returns the stored details that belong to one reminder id.
        return ReminderDetailRepo.loadByReminderId(reminderId);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void saveReminder(ReminderClass reminderClass) {
        // Writes the changes to a reminder row that already exists.
        ReminderClassRepo.getDao().update(reminderClass);
    }

    @Override
    public final void saveDetails(List<ReminderDetail> details) {
        // One update per detail in list order; an empty list writes nothing.
        for (int i = 0; i < details.size(); i++) {
            ReminderDetailRepo.getDao().update(details.get(i));
        }
    }

    @Override
    public final long insertReminder(ReminderClass reminderClass) {
        // Returns the row id that greenDAO's insert gives back.
        return ReminderClassRepo.getDao().insert(reminderClass);
    }

    @Override
    public final void onStop() {

    }

    /**
     * Inserts each detail; saveDetails instead writes each one through the DAO's update call.
     */
    @Override
    public final void insertDetails(List<ReminderDetail> details) {
        for (int i = 0; i < details.size(); i++) {
            ReminderDetailRepo.insert(details.get(i));
        }
    }
}
