/*
 * Keeps the future given at construction in a final field.
 */
package work;

import futures.BaseFuture;

/** A request whose outcome is future. */
public class RequestHolder {
    public final BaseFuture future;

    public RequestHolder(BaseFuture future) {
        this.future = future;
    }
}
