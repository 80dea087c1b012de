/*
 * Supplies the sports action DAO, taken from getSportsDao() rather than getDao(). It also gives
 * localized action names and descriptions read by index from string array resources.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.local.gen.SportsActionDao;

public final class SportsActionRepo {
    public static SportsActionDao getDao() {
        return ChestApplication.getInstance().getSportsDao().sportsActionDao;
    }
    /**
     * Either text lookup gives an empty string when the index is out of range or any exception
     * occurs.
     */
    public static String getActionName(int index) {
        String name = "";
        try {
            name = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_action_name)[index];
        } catch (Exception e) {
        }
        return name;
    }
    public static String getActionDescription(int index) {
        String description = "";
        try {
            description = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_action_description)[index];
        } catch (Exception e) {
        }
        return description;
    }
}
