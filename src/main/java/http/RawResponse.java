/*
 * Holds only the status code, which cannot change after construction.
 */
package http;

/** The status of an HTTP response. */
public final class RawResponse {
    public final int code;

    public RawResponse(int code) {
        this.code = code;
    }
}
