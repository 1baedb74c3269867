// Stand-in for the Braze SDK's IEventSubscriber interface (the SDK is not in this build).
package com.braze.events;

public interface IEventSubscriber {
    /**
     * This takes a plain Object, unlike the Braze SDK's subscriber interface, which is generic in
     * the type of event it receives.
     */
    void trigger(Object event);
}
