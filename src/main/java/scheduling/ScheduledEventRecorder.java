/*
 * Captures a scheduler, a target and a payload. When run, it stores the payload in the scheduler's
 * scheduled map under the target's backend name.
 */
package scheduling;

import app.consent.flow.EventPayload;
import app.consent.flow.EventTarget;

/** Records a prepared event as scheduled for its target's backend; the kind does not change that. */
public final class ScheduledEventRecorder implements Runnable {
    public final EventScheduler scheduler;
    public final EventTarget target;
    public final EventPayload payload;
    public final int kind;

    public ScheduledEventRecorder(EventScheduler scheduler, EventTarget target, EventPayload payload, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        // put replaces any payload already scheduled under that backend name, so only the latest
        // one stays.
        scheduler.scheduled.put(target.backendName, payload);
    }
}
