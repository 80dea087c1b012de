/*
 * Builds user databases in the layouts of schema versions 1 and 2 by hand, then opens each through
 * DbUpgradeHelper so that its upgrade runs. The test checks that the stored version reaches
 * DaoMaster.SCHEMA_VERSION and that the user row survives. A version 1 row gains an AGE of 20,
 * while a version 2 row keeps its own. The reminder tables must also accept linked rows after the
 * upgrade.
 */
package chest.fitness.master.workout.data;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import chest.fitness.master.workout.data.local.gen.CourseRecordDao;
import chest.fitness.master.workout.data.local.gen.DaoMaster;
import chest.fitness.master.workout.data.local.gen.DaoSession;
import chest.fitness.master.workout.data.local.gen.FitnessUserDao;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.data.repository.DbUpgradeHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An older user database is brought to the current schema without losing its rows. */
@RunWith(RobolectricTestRunner.class)
public class DbUpgradeHelperTest {

    /** FITNESS_USER as version 1 had it, before the AGE column. */
    private static final String USER_V1 = "CREATE TABLE \"FITNESS_USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + "\"DEVICE_ID\" TEXT,\"NAME\" TEXT,\"GENDER\" INTEGER NOT NULL ,\"HEIGHT\" TEXT,\"HEIGHT_UNIT\" INTEGER NOT NULL ,"
            + "\"WEIGHT\" TEXT,\"WEIGHT_UNIT\" INTEGER NOT NULL ,\"LEVEL\" INTEGER NOT NULL ,\"GROWTH\" INTEGER NOT NULL ,"
            + "\"ICON\" TEXT,\"DESCRIPTION\" TEXT,\"HOUR\" INTEGER NOT NULL );";

    @Test
    public void versionsOneAndTwoUpgradeToThreeKeepingTheirRows() {
        Context context = RuntimeEnvironment.getApplication();
        for (int version = 1; version <= 2; version++) {
            String name = "fitness-db-v" + version;
            // Each version gets its own database file, so the second pass never sees the first
            // pass's upgraded tables.
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
            Database db = new StandardDatabase(old);
            // The course record table is created the same way in both versions; only FITNESS_USER
            // differs.
            CourseRecordDao.createTable(db);
            if (version == 1) {
                old.execSQL(USER_V1);
            } else {
                FitnessUserDao.createTable(db);
            }
            ContentValues user = new ContentValues();
            user.put("DEVICE_ID", "device-" + version);
            // These columns are NOT NULL with no default in the old layout, so the insert would
            // fail without a value for each.
            for (String column : new String[] {"GENDER", "HEIGHT_UNIT", "WEIGHT_UNIT", "LEVEL", "GROWTH", "HOUR"}) {
                user.put(column, 1);
            }
            if (version == 2) {
                // Version 1 has no AGE column, so the value can only be put for version 2.
                user.put("AGE", 30);
            }
            old.insert("FITNESS_USER", null, user);
            // Writing the old version number makes the helper's open run its upgrade from that
            // version. With version 0 it would be treated as a new database and created instead.
            old.setVersion(version);
            // The file is closed so that the helper opens it afresh and performs the upgrade
            // itself.
            old.close();

            DbUpgradeHelper helper = new DbUpgradeHelper(context, name);
            // Asking for the writable database is what opens the file and runs the upgrade, before
            // any DAO is used.
            DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
            assertEquals(DaoMaster.SCHEMA_VERSION, helper.getReadableDatabase().getVersion());
            FitnessUser kept = session.fitnessUserDao.loadAll().get(0);
            assertEquals("device-" + version, kept.getDeviceId());
            // For example, in the version 1 pass the migrated row has no AGE, so it must read 20;
            // the version 2 pass inserted 30.
            assertEquals(version == 1 ? 20 : 30, kept.getAge());
            long reminderId = session.reminderClassDao.insert(new ReminderClass());
            ReminderDetail detail = new ReminderDetail();
            detail.setRemindId(reminderId);
            session.reminderDetailDao.insert(detail);
            // The detail's link to the new reminder must read back unchanged, which shows that
            // both reminder tables exist in the upgraded schema.
            assertEquals(reminderId, (long) session.reminderDetailDao.loadAll().get(0).getRemindId());
            helper.close();
        }
    }
}
