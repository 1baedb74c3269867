package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/**
 * WorkManager's database over one SQLite database, with the steps its DAOs call under their short
 * names.
 */
public class WorkDatabase {
    public final SQLiteDatabase database;

    public WorkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Refuses to run a query on the main thread.
     */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Begins a transaction.
     */
    public void c() {
        database.beginTransaction();
    }

    /**
     * Marks the current transaction successful, so that k() commits it.
     */
    public void p() {
        database.setTransactionSuccessful();
    }

    /**
     * Ends the current transaction: committed if marked successful, else rolled back.
     */
    public void k() {
        database.endTransaction();
    }
}
