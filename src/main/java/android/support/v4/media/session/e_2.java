package android.support.v4.media.session;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.ItemListData;

import org.json.JSONArray;
import org.json.JSONObject;

/** Static helpers of the consent screens. */
public final class e_2 {
    private e_2() {
    }

    /** How a preference-center group shows, from its data. */
    public static ItemListData e(JSONObject group) {
        ItemListData data = new ItemListData();
        JSONArray cookies = group.optJSONArray("firstPartyCookies");
        data.isIabPurpose = group.optBoolean("isIabPurpose");
        data.showPolicyLink = group.optBoolean("showPolicyLink");
        data.isAlwaysActive = group.optInt("consentToggleStatus", -1) == 2;
        data.showConsent = !data.isAlwaysActive;
        data.hasLegitInterest = group.has("legIntStatus");
        data.hasSdks = cookies != null && cookies.length() > 0;
        data.showSdkList = data.hasSdks;
        return data;
    }
}
