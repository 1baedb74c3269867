package results;

/** The data that a data flow holds. */
public interface DataResult {
}
