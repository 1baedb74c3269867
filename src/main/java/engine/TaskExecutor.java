package engine;

/** Is told when a load job starts and ends. */
public interface TaskExecutor {
}
