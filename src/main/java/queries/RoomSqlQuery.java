package queries;

import java.util.Arrays;

/**
 * A SQL statement with its bound string arguments, numbered from 1.
 */
public final class RoomSqlQuery {
    public final String sql;

    public final String[] arguments;

    private RoomSqlQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new String[argumentCount];
    }

    public static RoomSqlQuery acquire(int argumentCount, String sql) {
        return new RoomSqlQuery(sql, argumentCount);
    }

    public void bindString(int index, String value) {
        arguments[index - 1] = value;
    }

    /**
     * Drops the bound arguments once the query is done.
     */
    public void release() {
        Arrays.fill(arguments, null);
    }
}
