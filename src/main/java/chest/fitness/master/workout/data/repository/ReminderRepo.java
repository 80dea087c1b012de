/*
 * Exposes reminderDao from the application's getDao() holder; no queries are defined here.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.ReminderDao;

public final class ReminderRepo {
public static ReminderDao getDao() {
        return ChestApplication.getInstance().getDao().reminderDao;
        }

        }
