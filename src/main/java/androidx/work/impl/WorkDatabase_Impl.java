package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database with its tables: here the Preference table, whose DAO the merged classes hold.
 */
public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(SQLiteDatabase database) {
        super(database);
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    }
}
