// Stand-in for Play services' remote call (not in this build): runs against a client and completes.
package remote;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
