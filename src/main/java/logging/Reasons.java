package logging;

/** The log tag of the worker that waits for its constraints. */
public final class Reasons {
    public static final String TAG = "ConstraintTrackingWorker";
}
