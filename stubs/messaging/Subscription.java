// Stand-in for a Play services subscription (not in this build).
package messaging;

/**
 * A subscription that a listener registration is kept with; nothing is read from it here.
 */
public final class Subscription {
}
