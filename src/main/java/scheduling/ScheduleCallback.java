package scheduling;

/**
 * Hears the outcome of scheduling an event for sending; DispatchRunnable kind 3 takes and drops
 * it.
 */
public interface ScheduleCallback {
}
