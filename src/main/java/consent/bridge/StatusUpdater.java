/*
 * Reads the stored consent status map from the CMP default-user file, overlays the given statuses
 * key by key and writes the result back. New keys are added, matching keys are overwritten and all
 * others are kept. As a ValueProvider, get returns the instance itself. update uses context, which
 * only the one-argument constructor sets.
 */
package consent.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import app.consent.flow.ConsentFlowHandler;

import com.lansano.otpublishers.headless.Internal.Preferences.c_2;

import instances.InstanceProvider;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import providers.ValueProvider;

/** Applies group consent statuses to the stored consent map; as a provider, a backend registry. */
public final class StatusUpdater implements ValueProvider {
    public final Context context;
    public final InstanceProvider contextProvider;
    public final InstanceProvider wrappedContext;

    public StatusUpdater(Context context) {
        this.context = context;
        this.contextProvider = null;
        this.wrappedContext = null;
    }

    public StatusUpdater(InstanceProvider contextProvider, int kind, InstanceProvider wrappedContext) {
        this.context = null;
        this.contextProvider = contextProvider;
        this.wrappedContext = wrappedContext;
    }

    @Override
    public Object get() {
        return this;
    }

    /** Merges the statuses into the stored map; with broadcast, tells the app of each one. */
    public void update(JSONObject statuses, boolean broadcast) {
        SharedPreferences preferences = new c_2(context, ".OT_CMP_DEFAULT_USER").b();
        JSONObject stored = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(preferences.getString("OT_CMP_CONSENT_STATUS_MAP", null));
        // A map that parseJsonObject returns null for starts from an empty object. Example: stored
        // {"A":1,"B":0} with statuses {"B":1} saves {"A":1,"B":1}.
        JSONObject merged = stored == null ? new JSONObject() : stored;
        try {
            for (Iterator<String> keys = statuses.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, statuses.get(key));
            }
        } catch (JSONException e) {
            // The exception is rethrown unchecked, and nothing is saved in that case.
            throw new IllegalStateException(e);
        }
        // apply writes to disk later, but reads through SharedPreferences already see the new map,
        // including any during the broadcast below.
        preferences.edit().putString("OT_CMP_CONSENT_STATUS_MAP", merged.toString()).apply();
        if (broadcast) {
            // Only the incoming statuses are broadcast, not the merged map.
            new ConsentFlowHandler(1, context).broadcastChanges(statuses);
        }
    }
}
