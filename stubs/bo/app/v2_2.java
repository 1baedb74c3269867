// Stand-in for the Braze SDK's internal class bo.app.v2 (the SDK is not in this build).
package bo.app;

import com.braze.enums.CardKey;
import com.braze.storage.ICardStorageProvider;

import org.json.JSONArray;

public class v2_2 {
    public static String a(CardKey.Provider keyProvider, g7 cardStore,
            ICardStorageProvider storageProvider, k7_2 cardFilter, JSONArray cards, Object value) {
        return "v2_2.a " + keyProvider + " " + cardStore + " " + storageProvider + " " + cardFilter
                + " " + cards + " " + value;
    }

    public static String a(Object value, JSONArray array) {
        return "v2_2.a " + value + " " + array;
    }
}
