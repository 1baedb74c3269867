/*
 * Runs one INSERT OR REPLACE per call on the writable database, binding key and value as
 * parameters. The statement is the same for every kind.
 */
package consent.bridge;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Writes Preference rows, replacing the row of the same key.
 */
public final class PreferenceInsert {
    public final WorkDatabase_Impl database;

    public final int kind;

    public PreferenceInsert(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(PreferenceEntry entry) {
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[]{entry.key, entry.value});
    }
}
