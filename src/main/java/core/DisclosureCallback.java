/*
 * Both methods get the request back, so one listener can tell several outstanding requests apart.
 */
package core;

/** Told the outcome of a vendor disclosure request: the response, or why it failed. */
public interface DisclosureCallback {
    void fetchVendorDisclosure(DisclosureRequest request, ConsentSession response);

    void onVendorDisclosureFailure(DisclosureRequest request, Throwable throwable);
}
