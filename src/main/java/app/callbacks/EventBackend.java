/*
 * Extends Backend with one step that maps an EventPayload to the payload that gets sent.
 */
package app.callbacks;

import app.consent.flow.EventPayload;
import backends.Backend;

/** A backend that prepares each event (adds what it needs to send it) before it is scheduled. */
public interface EventBackend extends Backend {
    EventPayload prepare(EventPayload payload);
}
