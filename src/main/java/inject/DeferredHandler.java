/*
 * Its one method, handle, takes the Value that is still pending.
 */
package inject;

import providers.Value;

/** Waits for a value that a deferred provider has not provided yet. */
public interface DeferredHandler {
    void handle(Value value);
}
