// Stand-in for the geolocator Flutter plugin's error callback (the plugin is not in this build):
// hears a location error by code.
package errors;

public interface ErrorCallback {
    void onError(int errorCode);
}
