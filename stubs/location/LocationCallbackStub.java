// Stand-in for Play services' location client (not in this build).
package location;

import features.ApiFeature;

import java.util.HashMap;
import java.util.Map;

/**
 * A connection to the location service: the callback holders registered per listener key, the
 * features the service offers (null when it lists none), and its binder.
 */
public class LocationCallbackStub {
    public final Map listeners = new HashMap();

    private final ApiFeature[] features;

    private final Object service;

    public LocationCallbackStub(Object service, ApiFeature[] features) {
        this.service = service;
        this.features = features;
    }

    public ApiFeature[] availableFeatures() {
        return features;
    }

    public Object service() {
        return service;
    }
}
