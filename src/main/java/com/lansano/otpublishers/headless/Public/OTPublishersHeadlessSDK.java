/*
 * Keeps the user's unsaved choices in memory as JSON maps: group, legitimate-interest and SDK
 * consents, plus vendor consents per type. The constructor and the two reInit methods fill these
 * maps from the stored data. The screens change them through the update methods and read them
 * through the get methods. saveConsent then merges them into the request body from ConsentUtils
 * and sends it with ConsentServerApi. Every stored value is read through storage(), which builds a
 * new CmpDataStore on each call.
 */
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.consent.flow.ConsentFlowHandler;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.cmp.CmpDataStore;
import com.lansano.otpublishers.headless.cmp.api.ConsentServerApi;

import consent.util.ConsentUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The consent SDK. startSDK downloads the consent data (banner, preference center, vendor list)
 * and stores it; the screens then change the user's choices locally, and saveConsent logs them
 * with the consent-log server and stores its answer.
 */
public final class OTPublishersHeadlessSDK {
    /**
     * Index i of VENDOR_TYPES matches index i of VENDOR_LIST_KEYS; reInitVendorArray relies on
     * that pairing.
     */
    private static final String[] VENDOR_TYPES = {"iab", "google", "general"};
    private static final String[] VENDOR_LIST_KEYS = {"OT_CMP_ACTIVE_VL", "OT_CMP_ACTIVE_GOOGLE_VL", "OT_CMP_ACTIVE_GENERAL_VL"};

    public final Context context;
    public OTVendorUtils otVendorUtils = new OTVendorUtils();
    /** The user's choices not yet saved: group, legitimate-interest and SDK consents, 1 or 0. */
    private JSONObject groupConsents = new JSONObject();
    private JSONObject legIntConsents = new JSONObject();
    private JSONObject sdkConsents = new JSONObject();
    /** Per vendor type ("iab", "google", "general"): the vendors by id and their consents. */
    private final Map<String, JSONObject> vendorLists = new LinkedHashMap<>();
    /**
     * vendorConsents maps each vendor id to 1 or 0. Both maps are keyed by the lowercase type that
     * type() produces.
     */
    private final Map<String, JSONObject> vendorConsents = new LinkedHashMap<>();

    public OTPublishersHeadlessSDK(Context context) {
        // The application context keeps the SDK from holding on to an activity; the given context
        // is kept when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Both reads use storage(), which needs context set first; a new instance therefore starts
        // from the stored choices.
        reInitiateLocalVariable();
        reInitVendorArray();
    }

    /**
     * Downloads the banner, preference-center and vendor-list data of a domain on a background
     * thread and stores them; then tells the callback on the main thread.
     */
    public void startSDK(String domainUrl, String domainId, String language, OTSdkParams params, OTCallback callback) {
        // Set before the thread starts; a null params clears whatever an earlier start stored.
        com.lansano.otpublishers.headless.Internal.SdkUtils.sdkParams = params;
        // The three settings are stored before the download, so Helper can repeat this start even
        // when the download fails.
        new c_2(context, ".OT_CMP_DEFAULT_USER").b().edit()
                .putString("OTT_BLOBLOCATION", domainUrl)
                .putString("OTT_DOMAIN", domainId)
                .putString("OTT_LANG_CODE", language)
                .apply();
        new Thread(() -> {
            OTResponse response;
            boolean success;
            try {
                new ConsentFlowHandler(3, context).handleSdkUpgrade();
                ConsentServerApi api = new ConsentServerApi(context);
                api.consentString = storage().getString("OT_CMP_OT_CONSENT_STR", "");
                // The three addresses differ only in the final path part (banner,
                // preference-center, vendor-list), and all carry the same language query.
                String base = "https://" + domainUrl + "/cmp/v1/" + domainId + "/";
                String query = "?language=" + language;
                // All three are fetched before any is stored, so a failed download stores nothing.
                // A failure while storing can leave the banner stored without the rest.
                String banner = api.fetch(base + "banner" + query);
                String preferenceCenter = api.fetch(base + "preference-center" + query);
                String vendorList = api.fetch(base + "vendor-list" + query);
                CmpDataStore store = new CmpDataStore(context);
                store.c(banner);
                store.d(preferenceCenter, this);
                store.j(vendorList, this);
                // The fetch-required flag is cleared only after all three parts are stored.
                store.b.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false).apply();
                response = new OTResponse("OT_SUCCESS", 200, "Consent data downloaded", null);
                success = true;
            } catch (Exception e) {
                OTLogger.b(6, "OTCMP", "Consent data download failed: " + e);
                response = new OTResponse("OT_ERROR", 101, "Consent data download failed: " + e.getMessage(), null);
                success = false;
            }
            // These copies are effectively final, since the lambda below cannot capture the
            // reassigned locals.
            OTResponse result = response;
            boolean succeeded = success;
            if (callback != null) {
                // Posting to the main looper makes both callbacks run on the main thread. With a
                // null callback, the result is only logged, and only on failure.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (succeeded) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(result);
                    }
                });
            }
        }, "OTStartSDK").start();
    }

    /** Whether the downloaded data asks for the banner. */
    public boolean shouldShowBanner() {
        // false until the downloaded data sets the flag.
        return storage().getBoolean("OT_CMP_SHOW_BANNER", false);
    }

    /** A script that hands the stored consent to a web page; null before the SDK has its data. */
    public String getOTConsentJSForWebView() {
        SharedPreferences storage = storage();
        if (storage.getString("OT_CMP_BANNER_DATA", "").length() == 0) {
            return null;
        }
        try {
            JSONObject consent = new JSONObject()
                    .put("consentString", storage.getString("OT_CMP_OT_CONSENT_STR", ""))
                    .put("groups", stored("OT_CMP_CONSENT_STATUS_MAP"))
                    .put("lastConsentedDate", storage.getString("OT_CMP_LAST_CONSENTED_DATE", ""));
            // The JSON is embedded as a script literal. The script sets window.OTConsent and an
            // OTConsent cookie that holds the URL-encoded consent string for path /.
            return "(function(){window.OTConsent=" + consent + ";document.cookie='OTConsent='"
                    + "+encodeURIComponent(window.OTConsent.consentString)+';path=/';})();";
        } catch (JSONException e) {
            return null;
        }
    }

    /** The stored preference-center data; empty before the SDK has its data. */
    public JSONObject getPreferenceCenterData() {
        return stored("OT_CMP_PC_DATA");
    }

    /** Drops the unsaved choices: group, legitimate-interest and SDK consents are the stored ones again. */
    public void reInitiateLocalVariable() {
        // Each map is replaced by a fresh parse, so local changes made since the last save are
        // lost; a missing key gives an empty map.
        groupConsents = stored("OT_CMP_CONSENT_STATUS_MAP");
        legIntConsents = stored("OT_CMP_LI_STATUS_MAP");
        sdkConsents = stored("OT_CMP_SDK_IDS");
    }

    /** Reads the stored vendor lists again; each vendor's consent is the one stored with it. */
    public void reInitVendorArray() {
        for (int type = 0; type < VENDOR_TYPES.length; type++) {
            JSONObject vendors = stored(VENDOR_LIST_KEYS[type]);
            JSONObject consents = new JSONObject();
            for (Iterator<String> ids = vendors.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject vendor = vendors.optJSONObject(id);
                // A vendor entry that is not an object, or that has no consentStatus, starts at 0.
                put(consents, id, vendor == null ? 0 : vendor.optInt("consentStatus", 0));
            }
            vendorLists.put(VENDOR_TYPES[type], vendors);
            vendorConsents.put(VENDOR_TYPES[type], consents);
        }
    }

    public int getPurposeConsentLocal(String groupId) {
        // -1 means the group has no local choice.
        return groupConsents.optInt(groupId, -1);
    }

    public int getPurposeLegitInterestLocal(String groupId) {
        return legIntConsents.optInt(groupId, -1);
    }

    /** Sets a group's consent, and that of its subgroups and of the SDKs in them. */
    public void updatePurposeConsent(String groupId, boolean consent) {
        put(groupConsents, groupId, consent ? 1 : 0);
        // Children are updated recursively, so a whole subgroup tree follows its parent. For
        // example, if C1's children are [C2] and C2's SDKs are [s1], updatePurposeConsent("C1",
        // true) sets C1, C2 and s1 to 1. Both stored maps are parsed again on every call.
        JSONArray children = stored("OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES").optJSONArray(groupId);
        for (int i = 0; children != null && i < children.length(); i++) {
            updatePurposeConsent(children.optString(i), consent);
        }
        JSONArray sdks = stored("OT_CMP_INTERNAL_SDK_GROUP_MAP").optJSONArray(groupId);
        for (int i = 0; sdks != null && i < sdks.length(); i++) {
            put(sdkConsents, sdks.optString(i), consent ? 1 : 0);
        }
    }

    public void updatePurposeLegitInterest(String groupId, boolean legitimateInterest) {
        put(legIntConsents, groupId, legitimateInterest ? 1 : 0);
    }

    public void updateVendorConsent(String vendorType, String vendorId, boolean consent) {
        // An unknown type finds no map, and the call does nothing. The type is matched in
        // lowercase, so "IAB" works too.
        JSONObject consents = vendorConsents.get(type(vendorType));
        if (consents != null) {
            put(consents, vendorId, consent ? 1 : 0);
        }
    }

    public void updateAllVendorsConsentLocal(String vendorType, boolean consent) {
        JSONObject vendors = vendorLists.get(type(vendorType));
        // An unknown type iterates an empty set of keys.
        for (Iterator<String> ids = vendors == null ? new JSONObject().keys() : vendors.keys(); ids.hasNext(); ) {
            updateVendorConsent(vendorType, ids.next(), consent);
        }
    }

    public void updateAllSDKConsentStatus(JSONArray sdkIds, boolean consent) {
        for (int i = 0; i < sdkIds.length(); i++) {
            put(sdkConsents, sdkIds.optString(i), consent ? 1 : 0);
        }
    }

    /** The vendors of a type ("iab", "google", "general") by id, each with its current consentStatus. */
    public JSONObject getVendorListUI(String vendorType) {
        JSONObject vendors = vendorLists.get(type(vendorType));
        if (vendors == null) {
            return null;
        }
        JSONObject list = new JSONObject();
        for (Iterator<String> ids = vendors.keys(); ids.hasNext(); ) {
            String id = ids.next();
            // Each entry is a copy carrying the local consentStatus, built by getVendorDetails.
            put(list, id, getVendorDetails(vendorType, id));
        }
        return list;
    }

    /** One vendor with its current consentStatus, or null when there is none with that id. */
    public JSONObject getVendorDetails(String vendorType, String vendorId) {
        String type = type(vendorType);
        // containsKey guards the get, since the map holds only the three known types.
        JSONObject vendor = vendorLists.containsKey(type) ? vendorLists.get(type).optJSONObject(vendorId) : null;
        if (vendor == null) {
            return null;
        }
        try {
            // Copying through toString and parse keeps callers from changing the stored list when
            // they edit the result.
            JSONObject details = new JSONObject(vendor.toString());
            // The local consent replaces the stored consentStatus, defaulting to 0.
            return details.put("consentStatus", vendorConsents.get(type).optInt(vendorId, 0));
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject getVendorDetails(int iabVendorId) {
        // IAB vendor ids are stored as text keys, so 5 is looked up as "5".
        return getVendorDetails("iab", String.valueOf(iabVendorId));
    }

    /**
     * Logs the user's choices under an interaction type with the consent-log server and stores its
     * answer, which tells the app through the OTConsentUpdated broadcast. "Allow All" and "Reject
     * All" first set every choice of their screen (all, or only vendors or SDKs from those lists);
     * always-active groups and SDKs stay on.
     */
    public void saveConsent(String interactionType) {
        // A null type is treated as empty. It matches neither Allow All nor Reject All, so only
        // the current choices are sent.
        String type = interactionType == null ? "" : interactionType;
        boolean allowAll = type.contains("Allow All");
        if (allowAll || type.contains("Reject All")) {
            // The prefix picks the scope. "VendorList - Allow All" sets only vendors, and "SDKList
            // - Reject All" sets only SDKs. Any other Allow All or Reject All type sets vendors,
            // SDKs, groups and legitimate interests.
            boolean vendorsOnly = type.startsWith("VendorList");
            boolean sdksOnly = type.startsWith("SDKList");
            if (!sdksOnly) {
                for (String vendorType : VENDOR_TYPES) {
                    updateAllVendorsConsentLocal(vendorType, allowAll);
                }
            }
            if (!vendorsOnly) {
                // Only SDKs named in OT_CMP_SDKS_ID_NAME_MAP are set; those in
                // OT_CMP_ALWAYS_ACTIVE_SDKS get 1 even on Reject All.
                setAll(sdkConsents, stored("OT_CMP_SDKS_ID_NAME_MAP"), stored("OT_CMP_ALWAYS_ACTIVE_SDKS"), allowAll);
            }
            if (!vendorsOnly && !sdksOnly) {
                // groups only collects the ids of the top-level groups and their children; its
                // values of 0 are never read.
                JSONObject groups = new JSONObject();
                JSONArray purposes = storedArray("OT_CMP_PC_GROUPS");
                for (int i = 0; i < purposes.length(); i++) {
                    JSONObject purpose = purposes.optJSONObject(i);
                    JSONArray children = purpose.optJSONArray("children");
                    put(groups, purpose.optString("groupId"), 0);
                    for (int j = 0; children != null && j < children.length(); j++) {
                        put(groups, children.optJSONObject(j).optString("groupId"), 0);
                    }
                }
                setAll(groupConsents, groups, stored("OT_CMP_ALWAYS_ACTIVE_GROUPS"), allowAll);
                // Only groups that already have a legitimate-interest entry are set, and none
                // counts as always active, so Reject All turns them all to 0. names() takes a
                // fixed key list, so the loop writes into the same object it iterates.
                setAll(legIntConsents, legIntConsents, new JSONObject(), allowAll);
            }
        }
        try {
            JSONObject vendors = new JSONObject();
            for (String vendorType : VENDOR_TYPES) {
                // Each type's map goes in as it is, so the body holds vendor consents grouped
                // under iab, google and general.
                vendors.put(vendorType, vendorConsents.get(vendorType));
            }
            // Keys put after the body is built replace any keys of the same name that
            // buildRequestBody returned.
            JSONObject body = new JSONObject(ConsentUtils.buildRequestBody(type, false, context))
                    .put("groups", groupConsents)
                    .put("legIntGroups", legIntConsents)
                    .put("sdks", sdkConsents)
                    .put("vendors", vendors);
            new ConsentServerApi(context).saveConsent(type, body.toString());
        } catch (JSONException e) {
            // Priority 6 is Log.ERROR; the choices stay in memory, unsent.
            OTLogger.b(6, "OTCMP", "Consent could not be saved: " + e.getMessage());
        }
    }

    /** Sets each id of ids to the consent, except the always-active ones, which are set to 1. */
    private static void setAll(JSONObject consents, JSONObject ids, JSONObject alwaysActive, boolean consent) {
        JSONArray names = ids.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String id = names.optString(i);
            // With consent false and C1 always active, C1 gets 1 and every other id gets 0; with
            // consent true, all get 1.
            put(consents, id, consent || alwaysActive.has(id) ? 1 : 0);
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Wraps org.json's checked exception so callers need no try block; any failure
            // surfaces as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    private static String type(String vendorType) {
        // Locale.ROOT keeps the lowercase the same in every device language. A null type becomes
        // "", which matches no vendor type.
        return vendorType == null ? "" : vendorType.toLowerCase(Locale.ROOT);
    }

    /** The preferences the consent data is stored in (those of the active profile, if any). */
    private SharedPreferences storage() {
        // A new CmpDataStore is built on each call, so every read uses the preferences it returns
        // at that moment.
        return new CmpDataStore(context).b;
    }

    private JSONObject stored(String key) {
        JSONObject value = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(storage().getString(key, null));
        // Missing or unreadable values become an empty object, so callers never test for null.
        return value == null ? new JSONObject() : value;
    }

    private JSONArray storedArray(String key) {
        try {
            return new JSONArray(storage().getString(key, "[]"));
        } catch (JSONException e) {
            // Missing values default to an empty array, and unreadable ones also give an empty
            // array.
            return new JSONArray();
        }
    }

    /** An SDK's consent as the screens have it now: 1 on, 0 off, -1 unknown. */
    public int getSDKConsentStatus(String sdkId) {
        return sdkConsents.optInt(sdkId, -1);
    }

    /** The user's choices among the options of the universal consent purposes. */
    public com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler getUcpHandler() {
        // A new handler is made on each call; all of them read and write the same stored value.
        return new com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler(context);
    }

    /** Shows the consent banner over the activity (the consent screens, from the banner). */
    public void showBannerUI(androidx.fragment.app.FragmentActivity activity) {
        if (canShow(true)) {
            // Mode 0 opens the screens at the banner; showPreferenceCenterUI passes 1.
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment.show(activity, this, 0);
        }
    }

    /** Shows the preference center over the activity (the consent screens, from the preference center). */
    public void showPreferenceCenterUI(androidx.fragment.app.FragmentActivity activity) {
        if (canShow(false)) {
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment.show(activity, this, 1);
        }
    }

    /** Whether the banner's or the preference center's data is stored; if not, the reason is logged. */
    private boolean canShow(boolean isBanner) {
        String reason;
        try {
            OTUIDisplayReason displayReason = new CmpDataStore(context).a(context, isBanner);
            // A response code other than -1 means the data is there.
            if (displayReason.responseCode != -1) {
                return true;
            }
            reason = displayReason.responseMessage;
        } catch (JSONException e) {
            reason = e.getMessage();
        }
        // Priority 6 is Log.ERROR; nothing is shown, and the caller gets no other signal.
        OTLogger.b(6, "OTCMP", (isBanner ? "showBannerUI: " : "showPreferenceCenterUI: ") + reason);
        return false;
    }
}
