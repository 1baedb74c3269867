/*
 * Holds process-wide volatile flags and static helpers over the CMP default-user SharedPreferences
 * file. cmpPreferences opens that file afresh through c_2 on every call. The migration, offline
 * and fetch-required helpers are plain reads and writes of single keys in that file.
 * buildRequestBody gathers the stored consent string and status maps into one JSON text. The
 * network helpers read the active network from ConnectivityManager, and formatLifespan turns
 * seconds into a day or month count with caller-supplied labels.
 */
package consent.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** Settings and helpers shared by the consent SDK's storage, network and screens. */
public final class ConsentUtils {
    /**
     * Whether the SDK keeps its data in the CMP default-user file (".OT_CMP_DEFAULT_USER") rather
     * than "OTT_DEFAULT_USER". This SDK runs the CMP flow, so it is on except while an upgrade
     * migrates the older files.
     */
    public static volatile boolean useCmpDefaultUser = true;
    /** The consent servers' environment ("" for production, "dev" or "qa"). */
    public static volatile String environment = "";
    /** The interaction type of the consent being saved, e.g. "Banner - Allow All". */
    public static volatile String defaultVersion = "";

    private ConsentUtils() {
    }

    public static boolean parseBooleanFlag(String value) {
        // Only "true", in any letter case, gives true. Null and every other text give false.
        return Boolean.parseBoolean(value);
    }

    public static int getMigrationStatus(Context context) {
        // Returns 0 until a status has been written.
        return cmpPreferences(context).getInt("OT_CMP_MIGRATION_STATUS", 0);
    }

    public static void setMigrationStatus(int status, Context context) {
        cmpPreferences(context).edit().putInt("OT_CMP_MIGRATION_STATUS", status).apply();
    }

    public static boolean isOfflineDataEnabled(Context context) {
        return cmpPreferences(context).getBoolean("OT_CMP_OFFLINE_DATA_FLAG", false);
    }

    /** Logs whether a network is connected before a consent call. */
    public static void prepareNetworkState(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        OTLogger.b(3, "NetworkRequestHandler", "Network connected = " + (network != null && network.isConnected()));
    }

    /**
     * The body of a consent-log call: the interaction, the data subject (an id is made and kept on
     * first use), the stored consent string and the stored group, legitimate-interest and SDK
     * consents.
     */
    public static String buildRequestBody(String interactionType, boolean syncProfile, Context context) {
        SharedPreferences cmp = cmpPreferences(context);
        SharedPreferences defaultUser = new c_2(context, "OTT_DEFAULT_USER").b();
        String identifier = defaultUser.getString("OTT_DATA_SUBJECT_IDENTIFIER", null);
        // The identifier is read from the OTT_DEFAULT_USER file, not the CMP file. An empty stored
        // value is replaced the same way as a missing one.
        if (identifier == null || identifier.length() == 0) {
            identifier = UUID.randomUUID().toString();
            // Saved with apply, so later calls in the same process read the same id even before
            // the write reaches disk.
            defaultUser.edit().putString("OTT_DATA_SUBJECT_IDENTIFIER", identifier).apply();
        }
        try {
            return new JSONObject()
                    .put("interactionType", interactionType)
                    .put("identifier", identifier)
                    .put("syncProfile", syncProfile)
                    .put("consentString", cmp.getString("OT_CMP_OT_CONSENT_STR", ""))
                    .put("groups", json(cmp.getString("OT_CMP_CONSENT_STATUS_MAP", null)))
                    .put("legIntGroups", json(cmp.getString("OT_CMP_LI_STATUS_MAP", null)))
                    .put("sdks", json(cmp.getString("OT_CMP_SDK_IDS", null)))
                    .toString();
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so callers need no checked handler.
            throw new IllegalStateException(e);
        }
    }

    /** Brings data stored by an older SDK version to the current form; the CMP data needs no change. */
    public static void upgradeCmpData(Context context) {
        OTLogger.b(3, "OTSDKUpgrade", "CMP data is current, migration status = " + getMigrationStatus(context));
    }

    private static JSONObject json(String value) {
        JSONObject parsed = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(value);
        // Returns an empty object instead of null, so callers can put the result straight into a
        // body.
        return parsed == null ? new JSONObject() : parsed;
    }

    private static SharedPreferences cmpPreferences(Context context) {
        // Nothing is cached: every helper builds a new c_2 wrapper for the same file name.
        return new c_2(context, ".OT_CMP_DEFAULT_USER").b();
    }

    /** The label of a data load that no screen names. */
    public static final String emptyLabel = "";

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // Runs the same check as prepareNetworkState but returns the result. It reports a
        // connected network, not whether a given server can be reached.
        return network != null && network.isConnected();
    }

    /** Whether the preference center's data must be downloaded before it shows. */
    public static boolean isPcDataReady(Context context) {
        return cmpPreferences(context).getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false);
    }

    /**
     * A cookie lifespan in seconds as text, in days below a month and in months (30 days) from
     * one month, with the labels of the vendor details: 172800 gives "2 " + the days label.
     */
    public static String formatLifespan(long seconds, com.lansano.otpublishers.headless.cmp.ui.datamodels.PolicyModel labels) {
        // Whole days, rounded down: 86399 seconds gives "0 " plus the days label.
        long days = seconds / 86400;
        // From 30 days on, the count is whole 30-day blocks: 5184000 seconds is 60 days and gives
        // "2 " plus the months label. 59 days still gives 1 month.
        if (days >= 30) {
            long months = days / 30;
            return months + " " + (months == 1 ? labels.lifespanMonthText : labels.lifespanMonthsText);
        }
        // Only a count of exactly one gets the singular label. Zero and larger counts get the
        // plural.
        return days + " " + (days == 1 ? labels.lifespanDayText : labels.lifespanDaysText);
    }
}
