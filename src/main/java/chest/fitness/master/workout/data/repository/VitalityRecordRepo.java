/*
 * Inserts vitality records through the VitalityRecordDao from the application's getDao() holder;
 * each call adds a new row.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.VitalityRecordDao;
import chest.fitness.master.workout.data.model.VitalityRecord;

public final class VitalityRecordRepo {
    public static VitalityRecordDao getDao() {
        return ChestApplication.getInstance().getDao().vitalityRecordDao;
    }

    public static void insert(VitalityRecord vitalityRecord) {
        getDao().insert(vitalityRecord);
    }
}
