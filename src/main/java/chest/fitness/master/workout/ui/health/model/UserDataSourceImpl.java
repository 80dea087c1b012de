/*
 * Reads and saves the device's FitnessUser synchronously on the caller's thread, and on save
 * copies the user's weight into today's DayWeight entry. saveUser compares each stored entry's
 * formatted date with today's formatted date. It updates the first match, or inserts a new entry
 * whose dateTime is parsed back from today's date string. Either way it posts
 * "UPDATE_WEIGHT_DIALOG" so that DayWeightPresenterImpl reloads its list.
 */
package chest.fitness.master.workout.ui.health.model;

import android.content.Context;
import android.text.TextUtils;

import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.model.DayWeight;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.repository.DayWeightRepo;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.ui.health.contract.UserWeightContract;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;

import java.util.Date;
import java.util.List;

public final class UserDataSourceImpl implements UserWeightContract.UserDataSource {

    @Override
    public FitnessUser loadUser(Context context) {
        // Users are keyed by a hash of the device's Android id, so each device has its own user
        // row.
        final String androidIdHash = DeviceUtils.getAndroidIdHash(context);
        return FitnessUserRepo.findByDeviceId(androidIdHash);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void saveUser(FitnessUser user) {

        // The user row is written first, so it stays saved even if the weight string below fails
        // to parse.
        FitnessUserRepo.save(user);
        String dateString = DateUtils.formatDate(new Date());
        List<DayWeight> dayWeights = DayWeightRepo.loadAll();
        boolean canInsert = true;
        // This is a linear scan over every stored entry; the break stops at the first entry whose
        // date matches today.
        for (int i = 0; i < dayWeights.size(); i++) {
            DayWeight dayWeight = dayWeights.get(i);
            String dwDateString = DateUtils.formatDate(dayWeight.getDate());
            if (TextUtils.equals(dwDateString, dateString)) {
                // The user's weight is held as a String; Float.parseFloat throws
                // NumberFormatException for text that is not a number and NullPointerException for
                // null.
                dayWeight.setWeight(Float.parseFloat(user.getWeight()));
                DayWeightRepo.upsert(dayWeight);
                canInsert = false;
                EventBus.post("UPDATE_WEIGHT_DIALOG");
                break;
            }
        }
        if (canInsert) {
            // The dateTime is derived from the date string alone, so every save made on the same
            // day produces the same value.
            long dateTime = DateUtils.parseDateToMillis(dateString);
            Date date = new Date(dateTime);
            DayWeight dayWeight = new DayWeight();
            dayWeight.setWeight(Float.parseFloat(user.getWeight()));
            dayWeight.setDate(date);
            dayWeight.setDateTime(date.getTime());
            DayWeightRepo.insert(dayWeight);
            EventBus.post("UPDATE_WEIGHT_DIALOG");
        }
    }
}
