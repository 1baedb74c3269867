/*
 * Routes each kind of CMP response through its own entry point: c for banner data, d for
 * preference-center data, j for vendor data and i for consent API responses, and each first saves
 * the raw string into b. All four then pass through n for the consent string, receipt, app
 * configuration and IAB keys (j only for non-empty input). c and i continue into e for group, SDK
 * and UCP consents and their broadcasts, and c and d call l, which can reach f for the
 * advertising-ID check. The static helpers g, h, k and m each fold one purpose object into a map
 * that d writes in a single batch.
 */
package com.lansano.otpublishers.headless.cmp;

import prefs.JsonPreferenceWriter;

import session.ConsentSession;

import parsing.ButtonParser;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.datastore.preferences.protobuf.p_2;

import app.consent.flow.ConsentFlowHandler;

import consent.util.ConsentUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lansano.otpublishers.headless.Internal.Helper.f_2;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.cmp.api.ConsentServerApi;

import bridge.ConsentStringReader;
import bridge.LegacyStorageCleaner;

import helpers.CmpHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import text.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonUtils;

import se.sfbio.mobile.android.R;

/**
 * Stores CMP responses (banner, preference center, vendor list and consent) in the preferences of
 * the active consent profile, and derives lookup maps from them. Unexpected exceptions are
 * rethrown unchecked through sneakyThrow.
 */
public final class CmpDataStore {

    /**
     * Kept from construction and used for every broadcast, helper call and preference lookup
     * outside b; f and n return early when it is null.
     */
    public final Context a_2;
    /**
     * These are either the base default-user preferences or, with multi-profile enabled, the
     * object built for the active profile id. Every write in this class targets them.
     */
    public final SharedPreferences b;

    /**
     * The preference store is chosen first. The stored consent and legitimate-interest JSON are
     * then parsed, so a corrupt value fails construction instead of a later read.
     */
    public CmpDataStore(Context context) {
        try {
            new JSONObject();
            new JSONObject();
            this.a_2 = context;
            // Opened first because it serves as the fallback store and, in the multi-profile
            // branches, as the file OT_ACTIVE_PROFILE_ID is read from and the one passed to
            // Preferences.a with that id.
            SharedPreferences sp = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
            // useCmpDefaultUser is a static flag read here. Because b is final, changing the flag
            // or the active profile later does not move this instance, and a new CmpDataStore must
            // be built to follow the change.
            boolean useDefault = ConsentUtils.useCmpDefaultUser;
            boolean isMulti = false;
            SharedPreferences prefsCmp = null;
            SharedPreferences prefsOtt = null;
            // p_2.v gets Boolean.FALSE, the file from c_2 named ".OT_CMP_DEFAULT_USER" and the key
            // OT_ENABLE_MULTI_PROFILE. When it returns true, the object built from the base file
            // and the active id with 0 becomes the store, and the second check is skipped.
            if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, context, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                // The profile id defaults to "" when none is stored.
                String activeId = sp.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
                prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sp, activeId, 0);
                isMulti = true;
            } else {
                // With useCmpDefaultUser false, this consults the file named "OTT_DEFAULT_USER"
                // instead. A true result builds the store with 1 in place of 0, still reading the
                // active id from the dotted CMP base file.
                SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                        ? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
                        : new c_2(0, context, "OTT_DEFAULT_USER")).b();
                if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = sp.getString("OT_ACTIVE_PROFILE_ID", "");
                    prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sp, activeId, 1);
                    isMulti = true;
                }
            }
            // With multi-profile off, b stays the base file opened above.
            if (ConsentUtils.useCmpDefaultUser && isMulti) {
                sp = prefsCmp;
            } else if (isMulti) {
                sp = prefsOtt;
            }
            // The template type, vendor flags, UCP hierarchy and multi-profile settings are
            // written by d, j, e and n to stores resolved separately, not through this reference.
            this.b = sp;

            // ConsentStringReader.read receives b for both arguments. The map under
            // OT_CMP_LI_STATUS_MAP is the one d writes from each purpose's legIntStatus, so a
            // corrupt value left by an earlier run makes every later construction throw.
            String consentStr = ConsentStringReader.read(this.b, this.b);
            String liStr = this.b.getString("OT_CMP_LI_STATUS_MAP", null);

            // Parsing only validates the stored JSON; a malformed value throws.
            if (consentStr != null && consentStr.length() != 0) {
                new JSONObject(consentStr);
            }
            if (liStr != null && liStr.length() != 0) {
                new JSONObject(liStr);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException leave the constructor unwrapped and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Marks a group as always active (value 2) only when consentToggleStatus is exactly 2. A
     * missing groupId is recorded under "", because optString returns "" and never null.
     */
    public static void g(JSONObject purposeJSONObject, JSONObject alwaysActiveGroupIdsMap) throws JSONException {
        // has is checked first because optInt returns 0 for a missing key. optInt also converts
        // numeric strings and truncates fractions, so "2" and 2.7 both count as 2.
        if (!purposeJSONObject.has("consentToggleStatus") || purposeJSONObject.optInt("consentToggleStatus") != 2) return;
        String groupId = purposeJSONObject.optString("groupId");
        if (groupId != null) {
            // The map stores the constant 2 rather than the status read, and d later saves it
            // under OT_CMP_ALWAYS_ACTIVE_GROUPS; a group listed twice is simply written again.
            alwaysActiveGroupIdsMap.put(groupId, 2);
            OTLogger.b(3, "OTCMP", "Added always active group: " + groupId);
        }
    }

    /**
     * For each first-party cookie that has both name and sdkId, records sdkId to name. A later
     * cookie with the same sdkId overwrites the name. A toggleStatus of 2 also marks that SDK
     * always active, and a non-numeric toggleStatus throws.
     */
    public static void h(JSONObject groupJson, JSONObject sdkNameMap, JSONObject toggleStatusMap) throws JSONException {
        // optJSONArray returns null both when firstPartyCookies is missing and when it holds a
        // non-array value, so either case returns without touching the maps.
        JSONArray firstPartyCookies = groupJson.optJSONArray("firstPartyCookies");
        if (firstPartyCookies == null) return;

        // Clearing the reference sends an array that JsonUtils.isEmptyArray reports as empty past
        // the loop, so no cookie of it is read.
        if (JsonUtils.isEmptyArray(firstPartyCookies)) {
            firstPartyCookies = null;
        }
        if (firstPartyCookies != null) {
            int len = firstPartyCookies.length();
            for (int i = 0; i < len; i++) {
                // optJSONObject gives null for an entry that is not an object, so such entries are
                // skipped here, whereas k throws on them.
                JSONObject cookie = firstPartyCookies.optJSONObject(i);
                // A cookie carrying only sdkId adds neither a name nor an always-active mark, even
                // when its toggleStatus is 2.
                if (cookie != null && cookie.has("name") && cookie.has("sdkId")) {
                    String sdkId = cookie.optString("sdkId");
                    String name = cookie.optString("name");
                    sdkNameMap.put(sdkId, name);
                    // getInt accepts 2 or "2", but a toggleStatus such as "on" throws
                    // JSONException, which aborts d before its derived maps are written.
                    if (cookie.has("toggleStatus") && cookie.getInt("toggleStatus") == 2) {
                        // The mark is keyed by sdkId alone, so once any cookie of that SDK has
                        // toggleStatus 2, a later cookie with another status does not remove it.
                        // Example: s1 with 2 then s1 with 0 leaves {"s1":2}.
                        toggleStatusMap.put(cookie.optString("sdkId"), 2);
                    }
                }
            }
        }
    }

    /**
     * Builds groupId to an array of sdkIds in cookie order. Example: group "G1" with cookies s1
     * and s2 gives {"G1":["s1","s2"]}. A group without cookies adds no entry, and a non-object
     * cookie throws.
     */
    public static void k(JSONObject groupJson, JSONObject groupToSdkIdsMap) throws JSONException {
        // A raw list of strings that new JSONArray copies in order at the end; it is allocated
        // even when the method returns early.
        ArrayList sdkIds = new ArrayList();
        // getJSONArray throws when firstPartyCookies exists but is not an array, unlike h, which
        // skips that case through optJSONArray.
        if (!groupJson.has("firstPartyCookies") || groupJson.getJSONArray("firstPartyCookies").length() <= 0) return;
        // A missing groupId makes the key "", so several groups without ids share one entry and
        // the last one wins.
        String groupId = groupJson.optString("groupId");
        int cookieLen = groupJson.getJSONArray("firstPartyCookies").length();
        for (int i = 0; i < cookieLen; i++) {
            JSONObject cookieObj = groupJson.getJSONArray("firstPartyCookies").getJSONObject(i);
            // A cookie without sdkId adds "" to the list instead of being skipped, unlike h, which
            // needs both name and sdkId.
            String sdkId = cookieObj.optString("sdkId");
            sdkIds.add(sdkId);
        }
        // put replaces any earlier list under the same key. d calls k for a parent before its
        // children, so a child reusing its parent's groupId replaces the parent's list with its
        // own.
        groupToSdkIdsMap.put(groupId, new JSONArray(sdkIds));
    }

    /**
     * Keeps only the digits of vendorsLinkedInfo, stored as a string under the groupId. Example:
     * "12 vendors" gives "12", "3 of 10" gives "310", and text with no digits gives "".
     */
    public static void m(JSONObject jSONObject, JSONObject jSONObject2) throws IOException, JSONException {
        // jSONObject is the count map being filled and jSONObject2 the purpose or child; a purpose
        // without vendorsLinkedInfo leaves any earlier count for its groupId in place.
        if (!jSONObject2.has("vendorsLinkedInfo")) return;
        String vendorLinkInfo = jSONObject2.getString("vendorsLinkedInfo");
        StringBuilder sb = new StringBuilder();
        int charLen = vendorLinkInfo.length();
        for (int i = 0; i < charLen; i++) {
            char ch = vendorLinkInfo.charAt(i);
            // Character.isDigit also accepts digits from other scripts, and these are appended
            // unchanged, so the result is not always ASCII.
            if (Character.isDigit(ch)) {
                ((Appendable) sb).append(ch);
            }
        }
        String digitsOnly = sb.toString();
        // The key comes from optString, so a purpose without groupId is stored under "", and
        // meeting the same groupId again replaces the earlier count.
        jSONObject.put(jSONObject2.optString("groupId"), digitsOnly);
    }

    /**
     * Falls back to code -1 with the render error message when the stored data or its appConfig is
     * empty. A missing bannerReasonCode reads as 0, and corrupt stored JSON throws JSONException.
     */
    public final OTUIDisplayReason a(Context context, boolean isBanner) throws JSONException {
        // Reads from b, the profile store fixed at construction. isBanner picks
        // OT_CMP_BANNER_DATA, which c writes, or OT_CMP_PC_DATA, which d writes and c removes.
        SharedPreferences sp = this.b;
        JSONObject uiData;
        if (isBanner) {
            // The "" default sends a missing key into the empty branch, the same as a stored empty
            // string.
            String json = sp.getString("OT_CMP_BANNER_DATA", "");
            if (json == null || json.length() == 0) {
                uiData = new JSONObject();
            } else {
                uiData = new JSONObject(json);
            }
        } else {
            String json2 = sp.getString("OT_CMP_PC_DATA", "");
            if (json2 == null || json2.length() == 0) {
                uiData = new JSONObject();
            } else {
                uiData = new JSONObject(json2);
            }
        }

        OTUIDisplayReason reason = new OTUIDisplayReason(-1, context.getString(R.string.str_ot_renderui_error_msg));
        if (!JsonUtils.isEmpty(uiData)) {
            JSONObject appConfig = uiData.optJSONObject("appConfig");
            if (!JsonUtils.isEmpty(appConfig)) {
                // Fetched again with getJSONObject, which cannot throw here because optJSONObject
                // just returned a non-empty object for the same key.
                JSONObject appConfigObj = uiData.getJSONObject("appConfig");
                // optString turns a missing bannerReason into "" rather than the render error
                // text, so data with an appConfig but no reason yields the stored code, or 0, with
                // an empty message.
                reason = new OTUIDisplayReason(appConfigObj.optInt("bannerReasonCode"), appConfigObj.optString("bannerReason"));
            }
        }
        return reason;
    }

    /**
     * Drops the active vendor list from b and the enabled flag from the profile-resolved
     * preferences. j calls this whenever it receives no vendors.
     */
    public final void b() {
        SharedPreferences sp = this.b;
        // apply updates the in-memory map at once and writes to disk in the background, so readers
        // of b see the removal immediately.
        sp.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply();

        Context ctx = this.a_2;
        // There is no dot before OTT_DEFAULT_USER in this file name, so it is a different file
        // from the one the constructor opens. The same spelling recurs in d and j and must match
        // there.
        SharedPreferences defaultSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
        OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");

        // Uses the active profile's preferences when multi-profile consent is enabled.
        boolean useDefault = ConsentUtils.useCmpDefaultUser;
        boolean isMulti = false;
        SharedPreferences prefsCmp = null;
        SharedPreferences prefsOtt = null;
        // Same two-step resolution as the constructor, but the active id and the file passed to
        // Preferences.a come from the undotted file opened above, so the result can differ from b.
        if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
            String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
            prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 0);
            isMulti = true;
        } else {
            SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                    ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                    : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
            if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 1);
                isMulti = true;
            }
        }

        if (ConsentUtils.useCmpDefaultUser && isMulti) {
            defaultSp = prefsCmp;
        } else if (isMulti) {
            defaultSp = prefsOtt;
        }
        // When no check returns true, the undotted base file itself receives this removal;
        // otherwise the built profile store does.
        defaultSp.edit().remove("OT_GOOGLE_VENDORS_ENABLED_STATE").apply();
    }

    /**
     * The raw banner data and sync time are saved first, then n, e and l each parse the same
     * string. Every exception is rethrown unchecked.
     */
    public final void c(String str) {
        // Every failure, including JSONException for a str that is not a JSON object, leaves
        // through sneakyThrow unchecked, possibly after some keys were already applied.
        try {
            SharedPreferences sp = this.b;
            if (sp != null) {
                sp.edit().putString("OT_CMP_BANNER_DATA", str).apply();
                // The sync time is the device wall clock in milliseconds, so a clock change shifts
                // it; c, d and j all overwrite this same key.
                sp.edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply();
            }
            // n parses str and throws on an empty or malformed string, so such input fails here
            // with the raw banner data already saved.
            this.n(str);
            // Because e runs after n, the consent string and IAB keys are already in memory when e
            // broadcasts the group and SDK consents, so listeners can read them.
            this.e(str, false);
            this.l(str);

            Context ctx = this.a_2;
            if (str.length() != 0) {
                JSONObject json = new JSONObject(str);
                // Only an object value under bannerUIData reaches CmpHelper; any other type is
                // ignored without error.
                if (json.has("bannerUIData")) {
                    JSONObject bannerUIData = json.optJSONObject("bannerUIData");
                    if (bannerUIData != null) {
                        CmpHelper.handleBannerUiData(ctx, bannerUIData);
                    }
                }
            }

            // The banner-shown state is checked after the data is stored. Any value below 1, for
            // example -1, is written back as 0, and values of 1 and above stay as they are.
            int cmpVersion = com.lansano.otpublishers.headless.Internal.SdkUtils.getBannerShownState(ctx);
            if (cmpVersion < 1) {
                com.lansano.otpublishers.headless.Internal.SdkUtils.setBannerShownState(0, ctx);
            }

            OTLogger.b(3, "otSDKCMPFlowLog", "OT_CMP_PC_DATA_FETCH_REQUIRED set to true.");
            // New banner data makes the cached preference center data and active vendor lists
            // outdated. They are removed, and this flag asks for the preference center data to be
            // fetched again.
            sp.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true).apply();
            sp.edit().remove("OT_CMP_PC_DATA").apply();
            sp.edit().remove("OT_CMP_ACTIVE_VL").apply();
            sp.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply();
            sp.edit().remove("OT_CMP_ACTIVE_GENERAL_VL").apply();

            int migrationStatus = ConsentUtils.getMigrationStatus(ctx);
            // Statuses 5, 6 and 7 become 7 when offline data is disabled. 8 and above, and
            // anything below 5, are left as they are.
            if (5 <= migrationStatus && migrationStatus < 8 && !ConsentUtils.isOfflineDataEnabled(ctx)) {
                ConsentUtils.setMigrationStatus(7, ctx);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires pcUIData.purposeTree.purposes in str, or JSONException is thrown. Only purposes and
     * their direct children are walked, and deeper levels are ignored.
     */
    public final void d(String str, OTPublishersHeadlessSDK oTPublishersHeadlessSDK) throws IOException, JSONException {
        // The raw data and sync time are saved before any parsing, so a later JSONException still
        // leaves them in b while the derived maps keep their old values.
        SharedPreferences sp = this.b;
        if (sp != null) {
            sp.edit().putString("OT_CMP_PC_DATA", str).apply();
            sp.edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply();
        }
        // l parses the same string first, so prompts are stored and the Google ad check in f may
        // run even when the purpose tree turns out to be missing.
        this.l(str);

        // An empty str skips this block, but the unconditional parse of the purpose tree below
        // then throws JSONException.
        if (str.length() != 0) {
            JSONObject responseJson = new JSONObject(str);
            JSONObject appConfig = responseJson.optJSONObject("appConfig");
            if (appConfig != null) {
                // optString gives "" for a missing templateType, and that "" is still written,
                // replacing any earlier value.
                String templateType = appConfig.optString("templateType");
                Context ctx = this.a_2;
                // Unlike n, which stores OT_CMP_TEMPLATE_TYPE in b, this stores OT_TEMPLATE_TYPE
                // in a store resolved from the undotted file, using the same two checks as the
                // constructor.
                SharedPreferences defaultSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");

                boolean useDefault = ConsentUtils.useCmpDefaultUser;
                boolean isMulti = false;
                SharedPreferences prefsCmp = null;
                SharedPreferences prefsOtt = null;
                if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
                    prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 0);
                    isMulti = true;
                } else {
                    SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                            ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                            : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                    if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                        prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 1);
                        isMulti = true;
                    }
                }

                if (ConsentUtils.useCmpDefaultUser && isMulti) {
                    defaultSp = prefsCmp;
                } else if (isMulti) {
                    defaultSp = prefsOtt;
                }
                CmpHelper.putStringAndApply(defaultSp, "OT_TEMPLATE_TYPE", templateType);
            }
        }

        // Parsed a second time for the tree walk. By now the raw data, prompts and template type
        // are stored, so a missing purposes array only prevents the derived maps.
        JSONObject pcUIData = new JSONObject(str);
        JSONArray purposes = pcUIData.getJSONObject("pcUIData").getJSONObject("purposeTree").getJSONArray("purposes");
        // Seven maps are filled by one walk and saved together: legIntStatus by group, digit-only
        // vendor counts, always-active groups, SDK ids by group, SDK names by id, child ids by
        // parent and always-active SDKs.
        JSONObject liMap = new JSONObject();
        JSONObject vendorCountMap = new JSONObject();
        JSONObject alwaysActiveGroups = new JSONObject();
        JSONObject groupToSdkMap = new JSONObject();
        JSONObject sdksIdNameMap = new JSONObject();
        JSONObject parentChildMap = new JSONObject();
        JSONObject alwaysActiveSdks = new JSONObject();

        int purposeLen = purposes.length();
        for (int i = 0; i < purposeLen; i++) {
            // getJSONObject throws on a purpose that is not an object, ending the walk before
            // anything below is stored.
            JSONObject purpose = purposes.getJSONObject(i);
            // A child with the same groupId as an earlier entry overwrites its legitimate-interest
            // status.
            if (purpose.has("legIntStatus")) {
                // getString throws when legIntStatus is present but groupId is missing, and getInt
                // throws for a non-numeric status; "1" and 1 both store 1.
                String groupId = purpose.getString("groupId");
                liMap.put(groupId, purpose.getInt("legIntStatus"));
            }
            // Each helper writes only to its own maps, so the different call order used for
            // children changes only which malformed field throws first, not the result.
            m(vendorCountMap, purpose);
            g(purpose, alwaysActiveGroups);
            h(purpose, sdksIdNameMap, alwaysActiveSdks);

            JSONArray children = purpose.optJSONArray("children");
            // k runs for the parent before its children, so a child with the parent's groupId
            // replaces the parent's SDK list.
            k(purpose, groupToSdkMap);

            // The parent-child map only gets purposes with children. Example: P1 with children P1a
            // and P1b gives {"P1":["P1a","P1b"]}.
            if (!JsonUtils.isEmptyArray(children)) {
                JSONArray childIds = new JSONArray();
                int childLen = children.length();
                for (int j = 0; j < childLen; j++) {
                    JSONObject child = children.getJSONObject(j);
                    if (child.has("legIntStatus")) {
                        String childGroupId = child.getString("groupId");
                        liMap.put(childGroupId, child.getInt("legIntStatus"));
                    }
                    m(vendorCountMap, child);
                    k(child, groupToSdkMap);
                    g(child, alwaysActiveGroups);
                    h(child, sdksIdNameMap, alwaysActiveSdks);
                    // optString adds "" for a child without groupId, so the list always holds one
                    // entry per child, in order.
                    childIds.put(child.optString("groupId"));
                }
                // A parent id met again later in purposes replaces the earlier child list.
                parentChildMap.put(purpose.optString("groupId"), childIds);
            }
        }

        // All derived maps go through one editor and become visible together at its apply. With b
        // null, the maps are built and logged but nothing is stored.
        SharedPreferences.Editor editor = null;
        if (sp != null) {
            editor = sp.edit();
        }
        if (editor != null) {
            // The whole purposes array, children included, is stored as it arrived, next to the
            // maps derived from it.
            editor.putString("OT_CMP_PC_GROUPS", purposes.toString());
        }
        if (editor != null) {
            editor.putString("OT_CMP_LI_STATUS_MAP", liMap.toString());
        }
        if (editor != null) {
            editor.putString("OT_VENDOR_COUNT_FOR_CATEGORIES", vendorCountMap.toString());
        }
        if (editor != null) {
            editor.putString("OT_CMP_SDKS_ID_NAME_MAP", sdksIdNameMap.toString());
        }
        if (editor != null) {
            editor.putString("OT_CMP_ALWAYS_ACTIVE_GROUPS", alwaysActiveGroups.toString());
        }
        if (editor != null) {
            editor.putString("OT_CMP_INTERNAL_SDK_GROUP_MAP", groupToSdkMap.toString());
        }
        if (editor != null) {
            editor.putString("OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES", parentChildMap.toString());
        }
        if (editor != null) {
            editor.putString("OT_CMP_ALWAYS_ACTIVE_SDKS", alwaysActiveSdks.toString());
        }

        OTLogger.b(3, "OTCMP", "save vendor count map: " + vendorCountMap);
        OTLogger.b(3, "OTCMP", "save leg int map with status: " + liMap);
        OTLogger.b(3, "OTCMP", "save always active groups : " + alwaysActiveGroups);
        OTLogger.b(3, "OTCMP", "save sdk map with groups : " + groupToSdkMap);
        OTLogger.b(3, "OTCMP", "save sdks : " + sdksIdNameMap);
        OTLogger.b(3, "OTCMP", "save parent - child map with toggles : " + parentChildMap);
        OTLogger.b(3, "OTCMP", "save always active sdks : " + alwaysActiveSdks);

        if (editor != null) {
            // None of the eight strings is visible before this apply. Afterwards all of them are,
            // in memory at once and on disk in the background.
            editor.apply();
        }

        // The consent string, receipt and IAB keys are written after the derived maps, and the SDK
        // is re-initialised last so it reads the new values.
        this.n(str);

        if (oTPublishersHeadlessSDK != null) {
            // With a null SDK the re-initialisation is skipped, and any SDK instance keeps the
            // values it read before this call.
            oTPublishersHeadlessSDK.reInitiateLocalVariable();
        }
    }

    /**
     * With isFromApi false, the full consent map is broadcast. With isFromApi true, only changes
     * are broadcast and OTConsentUpdated may follow. Null, empty input or missing storageKeys
     * change nothing.
     */
    public final void e(String str, boolean isFromApi) {
        try {
            // Because this returns before parsing, e accepts an empty string, unlike n, which
            // throws on it.
            if (str == null || str.length() == 0) return;

            // A str that is not a JSON object throws JSONException, which the catch rethrows
            // unchecked before anything is written.
            JSONObject json = new JSONObject(str);
            JSONObject storageKeys = json.optJSONObject("storageKeys");
            if (JsonUtils.isEmpty(storageKeys)) return;

            JSONObject consentMap = storageKeys != null ? storageKeys.optJSONObject("OT_GroupConsents") : null;
            SharedPreferences sp = this.b;
            // One editor gathers the consent map, date and SDK ids so they are applied together
            // further down.
            SharedPreferences.Editor editor = sp.edit();

            // When the group map is empty, the stored map and date in b stay as they were and no
            // group broadcast is sent.
            boolean consentMapEmpty = JsonUtils.isEmpty(consentMap);
            Context ctx = this.a_2;
            if (!consentMapEmpty) {
                if (!isFromApi) {
                    if (consentMap != null) {
                        ConsentFlowHandler handler = new ConsentFlowHandler(1, ctx);
                        handler.broadcastChanges(consentMap);
                    }
                } else {
                    // API path: only groups whose value differs from the stored map are broadcast.
                    // Example: stored {"G1":1,"G2":0} and new {"G1":1,"G2":1,"G3":0} give
                    // {"G2":1,"G3":0}, because a missing key reads as -1.
                    JSONObject pendingChanges = new JSONObject();
                    String existingMapStr = sp.getString("OT_CMP_CONSENT_STATUS_MAP", "");
                    String lastConsentDate = sp.getString("OT_CMP_LAST_CONSENTED_DATE", "");

                    // existingMapStr must parse as JSON, or JSONException is rethrown before
                    // anything is applied or broadcast.
                    if (existingMapStr != null && existingMapStr.length() != 0) {
                        if (lastConsentDate.length() > 0) {
                            JSONObject existingMap = new JSONObject(existingMapStr);
                            if (consentMap != null) {
                                // Only keys of the new map are visited, so a group that disappears
                                // from the response produces no broadcast entry. Example: with a
                                // stored date, stored {"G1":1,"G9":0} and new {"G1":1} give
                                // nothing.
                                Iterator<String> keys = consentMap.keys();
                                if (keys != null) {
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        // getInt throws JSONException for a non-integer value, and
                                        // the whole method rethrows it before anything is applied.
                                        int newVal = consentMap.getInt(key);
                                        int oldVal = existingMap.optInt(key, -1);
                                        if (oldVal != newVal) {
                                            pendingChanges.put(key, newVal);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // With no stored consent date, the whole new map is treated as changed. With a
                    // stored date but an empty stored map, nothing is broadcast.
                    if (lastConsentDate.length() == 0) {
                        if (consentMap != null) {
                            // pendingChanges then refers to consentMap itself, so whenever no date
                            // is stored, every group is broadcast with its current value.
                            pendingChanges = consentMap;
                        }
                    }

                    // Nothing is broadcast when every group kept its value.
                    if (pendingChanges.length() > 0) {
                        new ConsentFlowHandler(1, ctx).broadcastChanges(pendingChanges);
                    }
                }

                if (storageKeys != null) {
                    String consentDate = storageKeys.optString("OT_LastConsentedDate");
                    // optString gives "" when OT_LastConsentedDate is missing. An empty stored
                    // date makes the next API call broadcast the full map.
                    editor.putString("OT_CMP_LAST_CONSENTED_DATE", consentDate);
                }
                // String.valueOf gives the map's JSON text, which the next API call reads back as
                // existingMap for its comparison.
                String consentStr = String.valueOf(consentMap);
                editor.putString("OT_CMP_CONSENT_STATUS_MAP", consentStr);
                OTLogger.b(3, "OTCMP", "saved consent map with status: " + consentMap);
            }

            // SDK consents are stored and broadcast whether or not a group consent map was
            // present.
            JSONObject sdkConsents = storageKeys != null ? storageKeys.optJSONObject("OT_SdkConsents") : null;
            // OT_CMP_SDK_IDS is replaced wholesale, and broadcastStatuses receives the full SDK
            // map on both paths with no comparison against the stored one.
            if (sdkConsents != null) {
                editor.putString("OT_CMP_SDK_IDS", sdkConsents.toString());
                OTLogger.b(3, "OTCMP", "save sdk id with status: " + sdkConsents);
                new ConsentFlowHandler(1, ctx).broadcastStatuses(sdkConsents);
            }

            // The group consents, date and SDK ids become visible in b only at this apply, after
            // their broadcasts have already been sent.
            editor.apply();

            // Builds purposeId to {preferenceId to [optionIds]}. Example: purpose p1 with
            // preference cp1 and options o1 and o2 gives {"p1":{"cp1":["o1","o2"]}}. Purposes
            // without custom preferences are left out.
            JSONObject ucPurposesData = json.optJSONObject("ucPurposesData");
            if (!JsonUtils.isEmpty(ucPurposesData)) {
                if (ucPurposesData.has("purposes")) {
                    JSONArray purposes = ucPurposesData.optJSONArray("purposes");
                    JSONObject hierarchyMap = new JSONObject();
                    int purposeLen = purposes.length();
                    for (int i = 0; i < purposeLen; i++) {
                        JSONObject purpose = purposes.getJSONObject(i);
                        String purposeId = purpose.optString("id");
                        JSONArray customPrefs = purpose.optJSONArray("customPreferences");
                        JSONObject customPrefMap = new JSONObject();
                        if (!JsonUtils.isEmptyArray(customPrefs)) {
                            int prefsLen = customPrefs.length();
                            for (int j = 0; j < prefsLen; j++) {
                                JSONObject customPref = customPrefs.getJSONObject(j);
                                String prefId = customPref.optString("id");
                                JSONArray options = customPref.optJSONArray("options");
                                // A preference without options is left out, but its purpose still
                                // gets an entry when customPreferences is non-empty. Example: p1
                                // whose only preference cp1 has no options gives {"p1":{}}.
                                if (!JsonUtils.isEmptyArray(options)) {
                                    JSONArray optionIds = new JSONArray();
                                    int optLen = options.length();
                                    for (int k = 0; k < optLen; k++) {
                                        JSONObject option = options.getJSONObject(k);
                                        // Only each option's id is kept, and an option without id
                                        // adds "".
                                        optionIds.put(option.optString("id"));
                                    }
                                    customPrefMap.put(prefId, optionIds);
                                }
                            }
                            // put replaces an earlier entry, so a purpose id repeated in the array
                            // keeps only its last preferences.
                            hierarchyMap.put(purposeId, customPrefMap);
                        }
                    }

                    // This resolution starts from the dotted OT_CMP_DEFAULT_USER file, while b, d
                    // and j start from the file name without the dot before OTT_DEFAULT_USER.
                    SharedPreferences defaultSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
                    boolean useDefault = ConsentUtils.useCmpDefaultUser;
                    boolean isMulti = false;
                    SharedPreferences prefsCmp = null;
                    SharedPreferences prefsOtt = null;
                    // Starting from the dotted CMP base file, this makes the same choice of store
                    // as the constructor made for b.
                    if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                        String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
                        prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 0);
                        isMulti = true;
                    } else {
                        SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                                ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                                : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                        if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                            prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 1);
                            isMulti = true;
                        }
                    }

                    SharedPreferences target = defaultSp;
                    if (ConsentUtils.useCmpDefaultUser && isMulti) {
                        target = prefsCmp;
                    } else if (isMulti) {
                        target = prefsOtt;
                    }
                    // OT_CMP_UCP_HIERARCHY is rewritten only when ucPurposesData has a purposes
                    // key; otherwise an earlier hierarchy stays in place.
                    target.edit().putString("OT_CMP_UCP_HIERARCHY", hierarchyMap.toString()).apply();
                    OTLogger.b(3, "OTCMP", "saveUCPurposeHierarchyData: " + hierarchyMap);
                }
            }

            // Each UCP entry is filled in place. userConsentStatus defaults to consentStatus (0 if
            // absent), and userConsentOptions defaults to options.
            JSONObject ucpConsents = storageKeys != null ? storageKeys.optJSONObject("OT_UCPConsents") : null;
            if (!JsonUtils.isEmpty(ucpConsents)) {
                JSONArray names = ucpConsents != null ? ucpConsents.names() : null;
                int nameLen = names.length();
                for (int i = 0; i < nameLen; i++) {
                    String key = names.get(i).toString();
                    // Objects are filled in place inside ucpConsents, so the string stored below
                    // carries the added fields; getJSONObject throws for a value that is not an
                    // object.
                    JSONObject consentObj = ucpConsents.getJSONObject(key);
                    if (!consentObj.has("userConsentStatus")) {
                        consentObj.put("userConsentStatus", consentObj.optInt("consentStatus"));
                    }
                    JSONObject options = consentObj.optJSONObject("options");
                    if (!consentObj.has("userConsentOptions")) {
                        // With options null, put removes the key, so userConsentOptions stays
                        // absent rather than becoming an explicit null.
                        consentObj.put("userConsentOptions", options);
                    } else if (!JsonUtils.isEmpty(options)) {
                        // The merge keeps the user value for every key in options, takes the rest
                        // from options, and drops user keys not in options. Example: options
                        // {"o1":1,"o2":0} and user {"o2":1,"o9":1} give {"o1":1,"o2":1}.
                        JSONObject userOptions = consentObj.optJSONObject("userConsentOptions");
                        JSONObject merged = new JSONObject();
                        Iterator<String> optKeys = options.keys();
                        while (optKeys.hasNext()) {
                            String optKey = optKeys.next();
                            if (!JsonUtils.isEmpty(userOptions) && userOptions.has(optKey)) {
                                merged.put(optKey, userOptions.get(optKey));
                            } else {
                                merged.put(optKey, options.get(optKey));
                            }
                            // The same merged object is put on every pass, so what remains after
                            // the loop is the finished merge.
                            consentObj.put("userConsentOptions", merged);
                        }
                    }
                }
                OTLogger.b(3, "OTCMP", "UCP consent saved as " + ucpConsents);
                // This reuses the editor already applied at 479, and only the UCP status is added
                // before the second apply.
                editor.putString("OT_CMP_UCP_CONSENT_STATUS", ucpConsents.toString());
                editor.apply();
            }

            // Everything below runs only on the API path.
            if (!isFromApi) return;

            String interactionType = ConsentUtils.defaultVersion;
            // These three interaction types, compared ignoring case, suppress the OTConsentUpdated
            // broadcast. Every other value, including an empty one, sends it.
            if ("Banner - Back".equalsIgnoreCase(interactionType)
                    || "Preference Center - Close".equalsIgnoreCase(interactionType)
                    || "UC Preference Center - Confirm".equalsIgnoreCase(interactionType)) {
                CmpHelper.logValue("Not sending OTConsentUpdated broadcast. Interaction type = ",
                        3, interactionType, "OTConsentChanges");
            } else {
                OTLogger.b(4, "OTConsentChanges",
                        "Sending OTConsentUpdated action broadcast. Interaction type = "
                                + interactionType);
                Intent intent = new Intent();
                // The intent carries only this action and no extras, so receivers learn that
                // consent changed but must read the new values themselves.
                intent.setAction("OTConsentUpdated");
                Context applicationCtx = ctx.getApplicationContext();
                // Setting the package limits delivery to receivers inside this app's own package.
                intent.setPackage(applicationCtx.getPackageName());
                ctx.sendBroadcast(intent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acts only when general.enableConsent is true, the context exists, and the check on
     * Internal.a passes. The update is sent only when isUpdateNeeded reports a change for the
     * current limit-ad-tracking state.
     */
    public final void f(JSONObject jSONObject) {
        try {
            // Example: {"general":{"enableConsent":true}} passes these checks, while a missing
            // general or a missing or false enableConsent returns with nothing logged or sent.
            JSONObject general = jSONObject.optJSONObject("general");
            if (general == null) return;
            if (!general.optBoolean("enableConsent", false)) return;

            Context ctx = this.a_2;
            if (ctx == null) return;
            // A false result from hasPlayServices returns before the advertising ID lookup.
            if (!com.lansano.otpublishers.headless.Internal.SdkUtils.hasPlayServices(ctx)) return;

            // The advertising ID lookup blocks and throws IllegalStateException on the main
            // thread, so every path into f (through l from c and d) must run off the main thread.
            // Its IOException and Play services exceptions are rethrown unchanged; the catch in l
            // only handles JSONException.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
            // The current limit-ad-tracking setting decides both whether an update is needed and
            // which interaction type is reported below.
            boolean limitTracking = adInfo.isLimitAdTrackingEnabled();
            ConsentSession session = new ConsentSession(13, ctx);
            if (!session.isUpdateNeeded(limitTracking)) return;

            String interactionType;
            if (limitTracking) {
                interactionType = "Google Ads - Confirm";
            } else {
                interactionType = "Google Ads - OptOut";
            }

            StringBuilder sb = new StringBuilder("Google Ad consent status updated: ");
            sb.append(limitTracking ? "Confirmed" : "Opted Out");
            sb.append(", Interaction Type: ");
            sb.append(interactionType);
            sb.append(", Environment: ");
            sb.append(ConsentUtils.environment);
            OTLogger.b(3, "OTCMP", sb.toString());

            // logConsent receives the same interaction type and environment that were just logged,
            // with both boolean arguments false.
            new ConsentServerApi(ctx).logConsent(interactionType, ConsentUtils.environment, false, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the raw API response. n runs before e, so the consent string and IAB keys are already
     * written when e sends its broadcasts. The geolocation is then saved as the place where
     * consent was given.
     */
    public final void i(String str) {
        // Only the raw response goes into b here; unlike c, d and j, no sync time is written.
        SharedPreferences sp = this.b;
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                SharedPreferences.Editor putResult = editor.putString("OT_CMP_CONSENT_API_RESPONSE_DATA", str);
                if (putResult != null) {
                    putResult.apply();
                }
            }
        }
        // n throws on a str that is not a JSON object, after the raw response is already stored.
        // The unchecked failure then skips e and the geolocation step.
        this.n(str);
        this.e(str, true);

        Context ctx = this.a_2;
        if (ctx != null) {
            com.lansano.otpublishers.headless.Internal.Helper.GeolocationStore geoHelper = new com.lansano.otpublishers.headless.Internal.Helper.GeolocationStore(ctx);
            // With no downloaded location, nothing is saved and nothing is logged.
            OTGeolocationModel geoModel = geoHelper.downloadedLocation();
            if (geoModel != null) {
                geoHelper.save(3, geoModel.country, geoModel.state);
                OTLogger.b(4, "GLDataHandler",
                        "Consent given location saved as country:" + geoModel.country
                                + " state:" + geoModel.state);
            }
        }
    }

    /**
     * A null or empty str leaves json empty. That clears the Google vendor state through b() and
     * marks general vendors as not configured, without calling n.
     */
    public final void j(String str, OTPublishersHeadlessSDK headlessSdk) throws JSONException {
        // putString with null acts like remove, so a null str deletes OT_CMP_VENDOR_DATA while the
        // sync time is still refreshed.
        SharedPreferences sp = this.b;
        if (sp != null) {
            sp.edit().putString("OT_CMP_VENDOR_DATA", str).apply();
            sp.edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply();
        }

        JSONObject json = new JSONObject();
        if (str != null && str.length() != 0) {
            // n runs before the local parse, so a str that is not a JSON object fails inside n and
            // leaves through it unchecked.
            this.n(str);
            json = new JSONObject(str);
        }

        // Without iab2V2Vendors none of the IAB keys in b are touched, so OT_CMP_ACTIVE_VL keeps
        // an earlier list unless c removed it.
        if (json.has("iab2V2Vendors")) {
            // getJSONObject throws when iab2V2Vendors, or vendors inside it, is present but not an
            // object.
            JSONObject iab2Vendors = json.getJSONObject("iab2V2Vendors");
            if (iab2Vendors.has("vendors")) {
                JSONObject vendors = iab2Vendors.getJSONObject("vendors");
                ButtonParser.logJson("parse IAB VendorData: ", vendors, 3, "OTCMP");
                JsonPreferenceWriter.write(vendors, sp.edit(), "OT_CMP_ACTIVE_VL");
            }

            // The four sections are gathered into one object, and a section that is missing or not
            // an object is left out. Example: an iab2V2Vendors with only purposes gives
            // {"purposes":{...}}.
            JSONObject iabPurposes = new JSONObject();
            JSONObject purposes = iab2Vendors.optJSONObject("purposes");
            if (purposes != null) {
                iabPurposes.put("purposes", purposes);
            }
            JSONObject specialPurposes = iab2Vendors.optJSONObject("specialPurposes");
            if (specialPurposes != null) {
                iabPurposes.put("specialPurposes", specialPurposes);
            }
            JSONObject specialFeatures = iab2Vendors.optJSONObject("specialFeatures");
            if (specialFeatures != null) {
                iabPurposes.put("specialFeatures", specialFeatures);
            }
            JSONObject features = iab2Vendors.optJSONObject("features");
            if (features != null) {
                iabPurposes.put("features", features);
            }
            // This is written even when none of the four sections exist, as "{}".
            sp.edit().putString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", iabPurposes.toString()).apply();

            // OT_CMP_DATA_DECLARATION_CATEGORIES keeps its earlier value when iabDataCategories is
            // absent.
            if (iab2Vendors.has("iabDataCategories")) {
                JSONObject dataCategories = iab2Vendors.getJSONObject("iabDataCategories");
                sp.edit().putString("OT_CMP_DATA_DECLARATION_CATEGORIES", dataCategories.toString()).apply();
            }
        }

        Context ctx = this.a_2;
        // Non-empty Google vendors are stored and flagged enabled. An empty or missing object
        // clears both through b().
        if (json.has("googleVendors")) {
            JSONObject googleVendorsObj = json.getJSONObject("googleVendors");
            // optJSONObject makes a missing or non-object vendors value null, which sends control
            // to the clearing branch.
            JSONObject googleVendors = googleVendorsObj.optJSONObject("vendors");
            if (!JsonUtils.isEmpty(googleVendors)) {
                ButtonParser.logJson("parse google VendorData: ", googleVendors, 3, "OTCMP");
                JsonPreferenceWriter.write(googleVendors, sp.edit(), "OT_CMP_ACTIVE_GOOGLE_VL");
                SharedPreferences defaultSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");

                boolean useDefault = ConsentUtils.useCmpDefaultUser;
                boolean isMulti = false;
                SharedPreferences prefsCmp = null;
                SharedPreferences prefsOtt = null;
                if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
                    prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 0);
                    isMulti = true;
                } else {
                    SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                            ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                            : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                    if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                        prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 1);
                        isMulti = true;
                    }
                }

                if (ConsentUtils.useCmpDefaultUser && isMulti) {
                    defaultSp = prefsCmp;
                } else if (isMulti) {
                    defaultSp = prefsOtt;
                }
                // The Google list went to b, but its enabled flag goes to the store resolved
                // above; b() clears both places.
                p_2.putBoolean(defaultSp, "OT_GOOGLE_VENDORS_ENABLED_STATE", true);
            } else {
                this.b();
            }
        } else {
            this.b();
        }

        // Present but empty general vendors and a missing key both store
        // OT_GENERAL_VENDORS_CONFIGURED as false. Only a non-empty object stores the list and sets
        // it true.
        if (json.has("generalVendors")) {
            // getJSONObject throws when generalVendors is present but not an object.
            JSONObject generalVendorsObj = json.getJSONObject("generalVendors");
            if (JsonUtils.isEmpty(generalVendorsObj)) {
                SharedPreferences defaultSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");

                boolean useDefault = ConsentUtils.useCmpDefaultUser;
                boolean isMulti = false;
                SharedPreferences prefsCmp = null;
                SharedPreferences prefsOtt = null;
                if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
                    prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 0);
                    isMulti = true;
                } else {
                    SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                            ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                            : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                    if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                        prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 1);
                        isMulti = true;
                    }
                }

                // Opens the active profile's CMP preferences; the result is not used here.
                SharedPreferences cmpSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
                if (ConsentUtils.useCmpDefaultUser && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = cmpSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder prefName = p_2.logAndStartBuilder(3, "activeprofileId = ", activeId, "OTCMP",
                            "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                    com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                    // When ProfileFileIds.n gives null for the active id, o supplies the id
                    // instead.
                    String profileId = profileHelper.n(activeId);
                    p_2.t(prefName, profileId == null ? profileHelper.o() : profileId, ctx, 0, cmpSp);
                } else {
                    SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                            ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                            : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                    if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeId = cmpSp.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder prefName = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                        com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                        String profileId = profileHelper.n(activeId);
                        p_2.t(prefName, profileId == null ? profileHelper.o() : profileId, ctx, 0, cmpSp);
                    }
                }

                if (ConsentUtils.useCmpDefaultUser && isMulti) {
                    defaultSp = prefsCmp;
                } else if (isMulti) {
                    defaultSp = prefsOtt;
                }
                // The false flag goes to the store chosen by the first resolution, and the second
                // block leaves that choice unchanged.
                p_2.putBoolean(defaultSp, "OT_GENERAL_VENDORS_CONFIGURED", false);
            } else {
                ButtonParser.logJson("parse general VendorData: ", generalVendorsObj, 3, "OTCMP");
                // The general list goes to b under OT_CMP_ACTIVE_GENERAL_VL, which c removes
                // whenever new banner data arrives.
                JsonPreferenceWriter.write(generalVendorsObj, sp.edit(), "OT_CMP_ACTIVE_GENERAL_VL");
                SharedPreferences defaultSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");

                boolean useDefault = ConsentUtils.useCmpDefaultUser;
                boolean isMulti = false;
                SharedPreferences prefsCmp = null;
                SharedPreferences prefsOtt = null;
                if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
                    prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 0);
                    isMulti = true;
                } else {
                    SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                            ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                            : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                    if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                        prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 1);
                        isMulti = true;
                    }
                }

                // Opens the active profile's CMP preferences; the result is not used here.
                SharedPreferences cmpSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
                if (ConsentUtils.useCmpDefaultUser && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = cmpSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder prefName = p_2.logAndStartBuilder(3, "activeprofileId = ", activeId, "OTCMP",
                            "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                    com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                    String profileId = profileHelper.n(activeId);
                    p_2.t(prefName, profileId == null ? profileHelper.o() : profileId, ctx, 0, cmpSp);
                } else {
                    SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                            ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                            : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                    if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeId = cmpSp.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder prefName = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                        com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                        String profileId = profileHelper.n(activeId);
                        p_2.t(prefName, profileId == null ? profileHelper.o() : profileId, ctx, 0, cmpSp);
                    }
                }

                SharedPreferences targetForConfig = (ConsentUtils.useCmpDefaultUser && isMulti) ? prefsCmp : (isMulti ? prefsOtt : defaultSp);
                // The configured flag is set before vendorListUIData is read, so it stays true
                // even when that part is malformed and getJSONObject throws.
                targetForConfig.edit().putBoolean("OT_GENERAL_VENDORS_CONFIGURED", true).apply();

                // If vendorListUIData, its general object or the toggle key is missing,
                // OT_GENERAL_VENDORS_TOGGLE_CONFIGURED keeps whatever an earlier response stored.
                if (json.has("vendorListUIData")) {
                    JSONObject vendorListUIData = json.getJSONObject("vendorListUIData");
                    if (vendorListUIData.has("general")) {
                        JSONObject general = vendorListUIData.getJSONObject("general");
                        if (general.has("showTogglesForGeneralVendors")) {
                            SharedPreferences defaultSp2 = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");

                            boolean useDefault2 = ConsentUtils.useCmpDefaultUser;
                            boolean isMulti2 = false;
                            SharedPreferences prefsCmp2 = null;
                            SharedPreferences prefsOtt2 = null;
                            if (useDefault2 && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                                String activeId2 = defaultSp2.getString("OT_ACTIVE_PROFILE_ID", "");
                                OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId2);
                                prefsCmp2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp2, activeId2, 0);
                                isMulti2 = true;
                            } else {
                                SharedPreferences dp2 = (ConsentUtils.useCmpDefaultUser
                                        ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                                        : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                                if (p_2.v(Boolean.FALSE, dp2, "OT_ENABLE_MULTI_PROFILE")) {
                                    String activeId2 = defaultSp2.getString("OT_ACTIVE_PROFILE_ID", "");
                                    prefsOtt2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp2, activeId2, 1);
                                    isMulti2 = true;
                                }
                            }

                            // Opens the active profile's CMP preferences; the result is not used here.
                            SharedPreferences cmpSp2 = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
                            if (ConsentUtils.useCmpDefaultUser && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                                String activeId2 = cmpSp2.getString("OT_ACTIVE_PROFILE_ID", "");
                                StringBuilder prefName2 = p_2.logAndStartBuilder(3, "activeprofileId = ", activeId2, "OTCMP",
                                        "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                                com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper2 = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                                String profileId2 = profileHelper2.n(activeId2);
                                p_2.t(prefName2, profileId2 == null ? profileHelper2.o() : profileId2, ctx, 0, cmpSp2);
                            } else {
                                SharedPreferences dp2 = (ConsentUtils.useCmpDefaultUser
                                        ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                                        : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                                if (p_2.v(Boolean.FALSE, dp2, "OT_ENABLE_MULTI_PROFILE")) {
                                    String activeId2 = cmpSp2.getString("OT_ACTIVE_PROFILE_ID", "");
                                    StringBuilder prefName2 = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                                    com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper2 = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                                    String profileId2 = profileHelper2.n(activeId2);
                                    p_2.t(prefName2, profileId2 == null ? profileHelper2.o() : profileId2, ctx, 0, cmpSp2);
                                }
                            }

                            // The toggle flag is written only when vendorListUIData.general has
                            // the key, and it defaults to false for a non-boolean value.
                            boolean showToggles = general.optBoolean("showTogglesForGeneralVendors", false);

                            SharedPreferences target3 = (ConsentUtils.useCmpDefaultUser && isMulti2) ? prefsCmp2 : (isMulti2 ? prefsOtt2 : defaultSp2);
                            p_2.putBoolean(target3, "OT_GENERAL_VENDORS_TOGGLE_CONFIGURED", showToggles);
                        }
                    }
                }
            }
        } else {
            // A response without generalVendors marks them not configured but leaves any
            // OT_CMP_ACTIVE_GENERAL_VL already in b as it was.
            SharedPreferences defaultSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");

            boolean useDefault = ConsentUtils.useCmpDefaultUser;
            boolean isMulti = false;
            SharedPreferences prefsCmp = null;
            SharedPreferences prefsOtt = null;
            if (useDefault && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.b(3, "OTCMP", "activeprofileId = " + activeId);
                prefsCmp = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 0);
                isMulti = true;
            } else {
                SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                        ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                        : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = defaultSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    prefsOtt = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, defaultSp, activeId, 1);
                    isMulti = true;
                }
            }

            // Opens the active profile's CMP preferences; the result is not used here.
            SharedPreferences cmpSp = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
            if (ConsentUtils.useCmpDefaultUser && p_2.v(Boolean.FALSE, new c_2(0, ctx, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
                String activeId = cmpSp.getString("OT_ACTIVE_PROFILE_ID", "");
                StringBuilder prefName = p_2.logAndStartBuilder(3, "activeprofileId = ", activeId, "OTCMP",
                        "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                String profileId = profileHelper.n(activeId);
                p_2.t(prefName, profileId == null ? profileHelper.o() : profileId, ctx, 0, cmpSp);
            } else {
                SharedPreferences dp = (ConsentUtils.useCmpDefaultUser
                        ? new c_2(0, ctx, ".OT_CMP_DEFAULT_USER")
                        : new c_2(0, ctx, "OTT_DEFAULT_USER")).b();
                if (p_2.v(Boolean.FALSE, dp, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeId = cmpSp.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder prefName = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(ctx);
                    String profileId = profileHelper.n(activeId);
                    p_2.t(prefName, profileId == null ? profileHelper.o() : profileId, ctx, 0, cmpSp);
                }
            }

            if (ConsentUtils.useCmpDefaultUser && isMulti) {
                defaultSp = prefsCmp;
            } else if (isMulti) {
                defaultSp = prefsOtt;
            }
            p_2.putBoolean(defaultSp, "OT_GENERAL_VENDORS_CONFIGURED", false);
        }

        // The vendor arrays are rebuilt only after every vendor flag above is written.
        if (headlessSdk != null) {
            headlessSdk.reInitVendorArray();
        }
    }

    /**
     * With b null, nothing is parsed or stored. Missing prompts removes the stored copy so an
     * earlier one does not linger.
     */
    public final void l(String str) {
        // Called by c and d with their full response string, after they have saved it.
        SharedPreferences sp = this.b;
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            try {
                JSONObject json = new JSONObject(str);
                JSONObject prompts = json.optJSONObject("prompts");
                // optJSONObject treats a prompts value that is not an object like a missing one,
                // so that case also clears the stored copy.
                if (prompts != null) {
                    OTLogger.b(3, "OTCMP", "Storing prompts data in savePrompts");
                    editor.putString("OT_CMP_PROMPTS_DATA", prompts.toString());
                    JSONObject googleAd = prompts.optJSONObject("googleAd");
                    // Only prompts.googleAd reaches f, and its general.enableConsent decides
                    // whether the advertising ID is looked up at all.
                    if (googleAd != null) {
                        this.f(googleAd);
                    }
                } else {
                    OTLogger.b(3, "OTCMP", "No 'prompts' object found in data, removing stored prompts data.");
                    editor.remove("OT_CMP_PROMPTS_DATA");
                }
                // The prompts edit is applied only after f returns. If f throws, the stored
                // prompts stay unchanged and the exception propagates.
                editor.apply();
            } catch (JSONException e) {
                // Malformed or empty input ends up here and leaves the stored prompts untouched.
                // Exceptions other than JSONException are not caught.
                OTLogger.b(6, "OTCMP", "Error parsing otDataValue in savePrompts: " + e.getMessage() + ". Stored prompts data will not be changed.");
            }
        }
    }

    /**
     * Stores the consent string, receipt, app configuration and IAB storage keys of a response.
     */
    public final void n(String str) {
        try {
            // A null context returns before anything is touched, including the consent-changed
            // flag.
            Context ctx = this.a_2;
            if (ctx == null) return;

            // defaultSp, tcfPrefs and gppPrefs all name the app's default preferences file. That
            // file is separate from b and is where the IAB keys are copied.
            SharedPreferences defaultSp = PreferenceManager.getDefaultSharedPreferences(ctx);

            // The cleaner runs on every call, before anything from str is written.
            new LegacyStorageCleaner(12, ctx).clean();

            // The consent-changed flag is set before str is parsed, so a malformed str still
            // leaves it set and the additional-consent keys already removed.
            f_2.setConsentDataChanged(true);
            f_2.logConsentDataUpdated(ctx);

            SharedPreferences tcfPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            // The additional-consent keys are removed before the storage keys are copied below. A
            // response without them therefore leaves none from an earlier response behind.
            if (tcfPrefs.contains("IABTCF_AddtlConsent")) {
                tcfPrefs.edit().remove("IABTCF_AddtlConsent").apply();
            }

            SharedPreferences gppPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            if (gppPrefs.contains("IABGPP_TCFEU2_AddtlConsent")) {
                gppPrefs.edit().remove("IABGPP_TCFEU2_AddtlConsent").apply();
            }

            JSONObject json = new JSONObject(str);
            SharedPreferences cmpPrefs = this.b;
            SharedPreferences.Editor editor = cmpPrefs.edit();

            // optString gives "" when the key is missing, so an earlier consent string is
            // overwritten with an empty one.
            String otConsentStr = json.optString("otConsentString");
            editor.putString("OT_CMP_OT_CONSENT_STR", otConsentStr);
            OTLogger.b(3, "OTCMP", "consent string from response - " + otConsentStr);

            // A missing receipt is stored as "" in the same way.
            editor.putString("OT_CMP_CONSENT_RECEIPT", json.optString("receipt"));

            JSONObject appConfig = json.optJSONObject("appConfig");
            if (appConfig != null) {
                // A missing showBanner reads as false.
                boolean showBanner = appConfig.optBoolean("showBanner");
                // Each appConfig setting gets its own editor and apply, so a failure later in n
                // leaves the settings before it stored.
                SharedPreferences.Editor editor2 = cmpPrefs.edit();
                if (editor2 != null) {
                    SharedPreferences.Editor editor3 = editor2.putBoolean("OT_CMP_SHOW_BANNER", showBanner);
                    if (editor3 != null) {
                        editor3.apply();
                    }
                }

                // regionCode is read into stateCode, and both are "" when missing.
                String countryCode = appConfig.optString("countryCode");
                String stateCode = appConfig.optString("regionCode");

                try {
                    // Geolocation is saved only for a non-empty country code, and the region may
                    // be empty. A failure here is logged and does not stop the rest of n.
                    if (countryCode.length() != 0) {
                        // The file is picked by useCmpDefaultUser alone, not by the active
                        // profile. Example: countryCode "US" with no regionCode stores
                        // {"country":"US","state":""}.
                        c_2 factory = new c_2(ctx, "OTT_DEFAULT_USER");
                        if (ConsentUtils.useCmpDefaultUser) {
                            factory = new c_2(ctx, ".OT_CMP_DEFAULT_USER");
                        }

                        JSONObject geoJson = new JSONObject();
                        geoJson.put("country", countryCode);
                        geoJson.put("state", stateCode);

                        factory.b()
                                .edit()
                                .putString("OT_DATA_DOWNLOADED_GEO_LOCATION", geoJson.toString())
                                .apply();

                        // The stored string is parsed back only to build the log line.
                        OTGeolocationModel geoModel = com.lansano.otpublishers.headless.Internal.Helper.GeolocationStore.parse(geoJson.toString());
                        if (geoModel != null) {
                            OTLogger.b(4, "OneTrust",
                                    "Geolocation - country: " + geoModel.country + " , region: " + geoModel.state);
                        }
                    }
                } catch (Exception exception) {
                    p_2.q("Error while saving geolocation ", exception, 6, "NetworkRequestHandler");
                }

                // gcmInfo is copied only when present, so its absence leaves an earlier
                // OT_CMP_GCM_DATA in b; a non-object value throws.
                if (appConfig.has("gcmInfo")) {
                    JSONObject gcmInfo = appConfig.getJSONObject("gcmInfo");
                    SharedPreferences.Editor editor4 = cmpPrefs.edit();
                    if (editor4 != null) {
                        SharedPreferences.Editor editor5 = editor4.putString("OT_CMP_GCM_DATA", gcmInfo.toString());
                        if (editor5 != null) {
                            editor5.apply();
                        }
                    }
                }

                // Multi-profile settings go to the base file chosen by useCmpDefaultUser, never to
                // a profile's store.
                c_2 factory;
                if (ConsentUtils.useCmpDefaultUser) {
                    factory = new c_2(0, ctx, ".OT_CMP_DEFAULT_USER");
                } else {
                    factory = new c_2(0, ctx, "OTT_DEFAULT_USER");
                }

                // When multiProfileConsent is present, the profile limit defaults to 6. When it is
                // absent, multi-profile is stored as disabled and both related settings are
                // removed.
                if (appConfig.has("multiProfileConsent")) {
                    JSONObject multiProfileConsent = appConfig.getJSONObject("multiProfileConsent");
                    boolean downloadDataAfterSwitch = multiProfileConsent.optBoolean("downloadDataAfterSwitch", false);
                    // Example: {"maxProfilesLimit":3} stores limit 3 with downloadDataAfterSwitch
                    // false, while {} stores limit 6.
                    int maximumProfileLimit = multiProfileConsent.optInt("maxProfilesLimit", 6);
                    OTLogger.b(3, "MultiprofileConsent",
                            "Multiprofile consent isEnabled = true, downloadAfterSwitch = " + downloadDataAfterSwitch +
                                    " , maximumProfileLimit = " + maximumProfileLimit);

                    SharedPreferences.Editor multiProfileEditor = factory.b().edit();
                    multiProfileEditor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", true);
                    multiProfileEditor.putBoolean("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH", downloadDataAfterSwitch);
                    multiProfileEditor.putInt("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT", maximumProfileLimit);
                    multiProfileEditor.apply();
                } else {
                    SharedPreferences.Editor multiProfileEditor = factory.b().edit();
                    multiProfileEditor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false);
                    multiProfileEditor.remove("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH");
                    multiProfileEditor.remove("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT");
                    multiProfileEditor.apply();
                }

                // Only an IAB2V2 template sets this flag. Another template type leaves an earlier
                // true value in place, while OT_CMP_TEMPLATE_TYPE is always overwritten, with ""
                // when absent.
                String templateType = appConfig.optString("templateType", "");
                // The comparison is case-sensitive, so "iab2v2" leaves the flag unset.
                if (templateType.equals("IAB2V2")) {
                    SharedPreferences.Editor editor4 = cmpPrefs.edit();
                    if (editor4 != null) {
                        SharedPreferences.Editor editor5 = editor4.putBoolean("IS_IAB2_V2_TEMPLATE_FLAG", true);
                        if (editor5 != null) {
                            editor5.apply();
                        }
                    }
                }

                SharedPreferences.Editor editor4 = cmpPrefs.edit();
                if (editor4 != null) {
                    SharedPreferences.Editor editor5 = editor4.putString("OT_CMP_TEMPLATE_TYPE", templateType);
                    if (editor5 != null) {
                        editor5.apply();
                    }
                }
            }

            JSONObject storageKeys = json.optJSONObject("storageKeys");
            if (storageKeys != null) {
                // Each matching key goes to the default file with its own apply, in the object's
                // key order. The strings mirrored into b wait for the final apply.
                Iterator<String> keys = storageKeys.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Only keys starting with "IAB" are copied into the default preferences, where
                    // IAB-style readers look for them.
                    if (StringUtils2.startsWith(key, "IAB")) {
                        // A JSON null arrives as JSONObject.NULL, which matches none of the
                        // branches, so that key is skipped.
                        Object value = storageKeys.get(key);
                        // org.json parses whole numbers that fit in an int as Integer and larger
                        // ones as Long. Long, Double and nested values fail every branch here and
                        // are not copied at all.
                        if (value instanceof Integer) {
                            int intValue = ((Number) value).intValue();
                            defaultSp.edit().putInt(key, intValue).apply();
                            OTLogger.b(3, "OTCMP", key + " : " + value);
                        } else if (value instanceof String) {
                            String stringValue = (String) value;
                            defaultSp.edit().putString(key, stringValue).apply();
                            // These four strings go into both the default preferences (above) and
                            // b, through the shared editor applied at the end of n.
                            if (key.equalsIgnoreCase("IABTCF_TCString")
                                    || key.equalsIgnoreCase("IABGPP_2_String")
                                    || key.equalsIgnoreCase("IABGPP_HDR_GppString")
                                    || key.equalsIgnoreCase("IABTCF_AddtlConsent")) {
                                editor.putString(key, stringValue);
                                if (key.equalsIgnoreCase("IABGPP_HDR_GppString")) {
                                    OTLogger.b(3, "OTCMP", "Gpp string: " + stringValue + " ");
                                }
                            }
                            // The GPP additional-consent value goes into the default preferences
                            // under its own key and into b under the IABTCF_AddtlConsent key.
                            if (key.equalsIgnoreCase("IABGPP_TCFEU2_AddtlConsent")) {
                                editor.putString("IABTCF_AddtlConsent", stringValue);
                            }
                            OTLogger.b(3, "OTCMP", key + " : " + value);
                        } else if (value instanceof Boolean) {
                            // Booleans are stored as ints, for example true becomes 1 and false
                            // becomes 0, so readers of these IAB keys must use getInt and not
                            // getBoolean.
                            defaultSp.edit().putInt(key, ((Boolean) value).booleanValue() ? 1 : 0).apply();
                            OTLogger.b(3, "OTCMP", key + " : " + value);
                        }
                    }
                }
            }

            // The consent string, the receipt and the IAB strings copied into b all land in one
            // apply. The appConfig values above were applied separately, so they can become
            // visible earlier.
            editor.apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable leaves unchanged. Callers
        // catching by type see its real class.
        throw (T) thrown;
    }
}
