/*
 * Looks up, inserts and updates user records identified by device id through FitnessUserDao.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.FitnessUserDao;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.util.Logger;

import org.greenrobot.greendao.query.QueryBuilder;

public final class FitnessUserRepo {
    private static FitnessUserDao getDao() {
        return ChestApplication.getInstance().getDao().fitnessUserDao;
    }

    /**
     * unique() returns null when nothing matches and throws greenDAO's DaoException when more than
     * one row has this device id.
     */
    public static FitnessUser findByDeviceId(String deviceId) {
        return QueryBuilder.internalCreate(getDao())//
                .where(FitnessUserDao.Properties.DeviceId.eq(deviceId))//
                .build().unique();
    }

    public static void insert(FitnessUser fitnessUser) {
        getDao().insert(fitnessUser);
    }

    /**
     * Chooses update or insert by device id. greenDAO's update matches the row by the entity's
     * primary key, so an existing user's object must carry that key.
     */
    public static void save(FitnessUser fitnessUser){
        if (findByDeviceId(fitnessUser.getDeviceId()) != null) {
            Logger.logDebugPair("devlog", "updateFitnessUser:用户存在");
            getDao().update(fitnessUser);
        } else {
            Logger.logDebugPair("devlog", "updateFitnessUser:用户不存在");
            insert(fitnessUser);
        }
    }
}
