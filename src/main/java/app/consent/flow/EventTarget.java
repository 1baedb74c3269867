/*
 * An immutable holder of the one backend name that an event is routed to.
 */
package app.consent.flow;

/** Where an event goes: the name of the backend that sends it. */
public final class EventTarget {
    public final String backendName;

    public EventTarget(String backendName) {
        this.backendName = backendName;
    }
}
