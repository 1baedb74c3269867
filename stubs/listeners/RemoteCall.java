// Stand-in for Play services' remote call (not in this build).
package listeners;

/**
 * A call run against a connected client; the completion is told its result.
 */
public interface RemoteCall {
    void requestLocationUpdates(Object client, Object completion);
}
