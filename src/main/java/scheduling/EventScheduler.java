/*
 * Keeps backends by name, a Guard, and the payload scheduled for each backend name; a later
 * payload for the same name replaces the earlier one in the HashMap.
 */
package scheduling;

import java.util.HashMap;
import java.util.logging.Logger;

import app.consent.flow.EventPayload;
import backends.Backend;
import guards.Guard;

/** Schedules events for sending through the backend that their target names. */
public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final HashMap<String, Backend> backendRegistry = new HashMap<>();
    public final Guard guard;
    public final HashMap<String, EventPayload> scheduled = new HashMap<>();

    public EventScheduler(Guard guard) {
        this.guard = guard;
    }
}
