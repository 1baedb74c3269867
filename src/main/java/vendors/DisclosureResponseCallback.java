/*
 * On a successful response with a body, parses the body as a JSON object, stores it in slot[0] and
 * passes the same object to the consumer. Failed calls, error codes, null bodies and bodies that
 * are not JSON objects are only logged.
 */
package vendors;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.DisclosureConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer of a vendor's disclosure request: its JSON body goes into the slot and on to the consumer. */
public final class DisclosureResponseCallback implements Callback<String> {
    /**
     * One-element array from which the caller can read the parsed object after onResponse. slot[0]
     * is written only on success and otherwise keeps its old value.
     */
    public final JSONObject[] slot;
    public final int kind;
    public final DisclosureConsumer consumer;

    public DisclosureResponseCallback(JSONObject[] slot, int kind, DisclosureConsumer consumer) {
        this.slot = slot;
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String body = response.body();
        // isSuccessful covers codes 200 to 299. A 404, for example, logs its code and leaves slot
        // and consumer untouched.
        if (!response.isSuccessful() || body == null) {
            OTLogger.b(6, "VendorDetail", "IAB Vendor Disclosure API failed: " + response.code());
            return;
        }
        try {
            // The consumer is told only after slot[0] is set, so it can read the same object from
            // the slot. Any JSONException thrown inside the try is logged the same way.
            slot[0] = new JSONObject(body);
            consumer.onDisclosures(slot[0]);
        } catch (JSONException e) {
            OTLogger.b(6, "VendorDetail", "IAB Vendor Disclosure API answer is no JSON object: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        OTLogger.b(6, "VendorDetail", "IAB Vendor Disclosure API failed: " + throwable.getMessage());
    }
}
