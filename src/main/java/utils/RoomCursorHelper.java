package utils;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import queries.RoomSqlQuery;

/**
 * Runs a query on a database.
 */
public final class RoomCursorHelper {
    private RoomCursorHelper() {
    }

    /**
     * The cursor over the query's rows. {@code maybeCopy} asks for an in-memory copy of a large
     * result; SQLite's own cursor serves here either way.
     */
    public static Cursor query(WorkDatabase database, RoomSqlQuery query, boolean maybeCopy) {
        return database.query(query.sql, query.arguments);
    }
}
