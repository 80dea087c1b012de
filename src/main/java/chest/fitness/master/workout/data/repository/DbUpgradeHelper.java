/*
 * Opens the app database through the generated DaoMaster.OpenHelper and migrates older schemas
 * step by step. onCreate only defers to the generated table creation. onUpgrade starts at the
 * stored version and falls through each later step. An old version 1 database gets the age column
 * and then both reminder tables, while version 2 gets only the two tables.
 */
package chest.fitness.master.workout.data.repository;

import android.content.Context;

import chest.fitness.master.workout.data.local.gen.DaoMaster;
import chest.fitness.master.workout.data.local.gen.FitnessUserDao;
import chest.fitness.master.workout.util.Logger;

import org.greenrobot.greendao.database.Database;

public final class DbUpgradeHelper extends DaoMaster.OpenHelper {
    public DbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public final void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Equal or lower new versions skip every step.
        if (oldVersion < newVersion) {
            // 逐级升级，故意不加 break
            switch (oldVersion) {
                case 1:
                    // SQLite needs a default to add a NOT NULL column to a table that may already
                    // hold rows, so existing users get age 20.
                    db.execSQL("ALTER TABLE FITNESS_USER ADD \"" + FitnessUserDao.Properties.Age.columnName + "\" INTEGER NOT NULL DEFAULT 20");
                case 2:
                    db.execSQL(new StringBuilder("CREATE TABLE ")//
                            .append("").append("\"REMINDER_DETAIL\" (")//
                            .append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")//
                            .append("\"HOUR\" INTEGER NOT NULL ,")//
                            .append("\"MINUTE\" INTEGER NOT NULL ,")//
                            .append("\"WEEKDAY\" INTEGER NOT NULL ,")//
                            .append("\"IS_CHECKED\" INTEGER NOT NULL ,")//
                            .append("\"COURSE_ID\" INTEGER NOT NULL ,")//
                            .append("\"REMIND_ID\" INTEGER);")//
                            .toString());

                    db.execSQL(new StringBuilder("CREATE TABLE ")//
                            .append("").append("\"REMINDER_CLASS\" (")//
                            .append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,")//
                            .append("\"IS_CHECKED\" INTEGER NOT NULL ,")//
                            .append("\"COURSE_ID\" INTEGER NOT NULL ,")//
                            .append("\"HOUR\" INTEGER NOT NULL ,")//
                            .append("\"MINUTE\" INTEGER NOT NULL );")//
                            .toString());

                // Any old version other than 1 or 2 runs no statements here.
                default:
                    break;
            }
            Logger.log("doUpgrade---thread----",Thread.currentThread().getName());
        }
    }
}
