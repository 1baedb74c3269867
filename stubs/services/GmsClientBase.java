// Stand-in for Play services' base API client (not in this build): getService() gives its service.
package services;

public class GmsClientBase {
    public Object service;

    public Object getService() {
        // Returns the field even when not connected, whereas Play services'
        // BaseGmsClient.getService throws then.
        return service;
    }
}
