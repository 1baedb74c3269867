/*
 * Single-method callback that receives a vendor's details as a JSONObject.
 */
package vendors;

import org.json.JSONObject;

/** Told a vendor's disclosure details (an empty object when they could not be had). */
public interface VendorCallback {
    void onResult(JSONObject details);
}
