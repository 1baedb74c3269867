package app.consent.flow;

/** An event to send, as its backend prepared it. */
public interface EventPayload {
}
