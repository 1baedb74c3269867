package core;

/** A request for a vendor's disclosure details. */
public class DisclosureRequest {
}
