package guards;

/** Guards the event store: work on it runs one task at a time. */
public interface Guard {
}
