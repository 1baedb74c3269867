package access;

/**
 * Gson's helper for reaching members that reflection does not open by default. The constructor
 * lookup makes constructors accessible itself and calls nothing on it.
 */
public final class AccessibilityHelper {
}
