/*
 * Robolectric tests of the headless consent SDK against a local ConsentServer. They cover fetching
 * and storing the data, the banner decision, a failed fetch, saving and reloading choices, and the
 * consent-updated broadcast. start() wraps the asynchronous startSDK in a loop that idles the main
 * looper for up to 20 seconds until a callback sets the result, so tests read state only after the
 * fetch ends. Stored results are checked in the SDK's SharedPreferences files, and stopServer runs
 * after each test to stop the server and clear its property.
 */
package com.lansano.otpublishers.headless.Public

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.cmp.CmpUiParser
import consentserver.ConsentServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OTPublishersHeadlessSDKTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set by each test; nullable so stopServer also works when a test never started one.
     */
    private var server: ConsentServer? = null

    @After
    fun stopServer() {
        server?.stop()
        // Clearing the property means the next test starts without a stale server address.
        System.clearProperty(ConsentServer.SERVER_PROPERTY)
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private fun cmpPreferences(): SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)

    /** Starts the SDK as the app does and waits for its callback on the main thread. */
    private fun start(sdk: OTPublishersHeadlessSDK): Pair<Boolean, OTResponse> {
        var result: Pair<Boolean, OTResponse>? = null
        sdk.startSDK("cdn-ukwest.lansano.com", "YOUR-ONETRUST-DOMAIN-ID", "sv", null, object : OTCallback {
            override fun onSuccess(response: OTResponse) {
                // onSuccess must arrive on the main thread, which runs only while the loop below
                // idles it.
                assertTrue(Looper.myLooper() == Looper.getMainLooper())
                result = true to response
            }

            override fun onFailure(response: OTResponse) {
                result = false to response
            }
        })
        // If neither callback comes within 20 s, result stays null and the !! below fails the
        // test.
        val deadline = System.currentTimeMillis() + 20000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    private fun consentUpdatedBroadcasts() =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .count { it.action == "OTConsentUpdated" }

    @Test
    fun startStoresTheConsentDataTheScreensReadAndAsksForTheBanner() {
        server = ConsentServer.start(true)
        val sdk = OTPublishersHeadlessSDK(context)
        // Before any start the SDK has no data, so the web view script is null.
        assertNull(sdk.getOTConsentJSForWebView())

        assertTrue(start(sdk).first)

        val prefs = cmpPreferences()
        assertTrue(sdk.shouldShowBanner())
        // Four groups are stored; the defaults make a missing key read as empty and fail the
        // count.
        assertEquals(4, org.json.JSONArray(prefs.getString("OT_CMP_PC_GROUPS", "[]")).length())
        val consents = JSONObject(prefs.getString("OT_CMP_CONSENT_STATUS_MAP", "{}"))
        assertEquals(1, consents.getInt("C0001"))
        assertEquals(0, consents.getInt("C0004"))
        // Legitimate interest is kept in its own map, separate from the consents; C0002 starts at
        // 1 there.
        assertEquals(1, JSONObject(prefs.getString("OT_CMP_LI_STATUS_MAP", "{}")).getInt("C0002"))
        assertEquals(2, sdk.getVendorListUI("iab")!!.length())
        assertEquals("Annonsbyrån Norden", sdk.getVendorDetails("google", "g1")!!.getString("name"))
        // This flag lives in a different preferences file from the CMP data above.
        assertTrue(context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            .getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false))
        assertEquals(1, sdk.getPurposeConsentLocal("C0001"))
        // The banner's accept-all label is parsed from the stored data, as the server served it.
        assertEquals("Godkänn alla", CmpUiParser(22, 0, context).parseBannerData(false).acceptAllButton.text)
        // The web view script embeds the consent map, here with C0004 still off.
        assertTrue(sdk.getOTConsentJSForWebView()!!.contains("\"C0004\":0"))
    }

    @Test
    fun dataThatAsksForNoBannerIsHeeded() {
        server = ConsentServer.start(false)
        val sdk = OTPublishersHeadlessSDK(context)
        assertTrue(start(sdk).first)
        assertFalse(sdk.shouldShowBanner())
    }

    @Test
    fun aFetchThatFailsCallsOnFailure() {
        server = ConsentServer.start(true)
        // Stopping the server right after it starts leaves nothing listening, so the fetch fails.
        server!!.stop()
        val sdk = OTPublishersHeadlessSDK(context)
        val (succeeded, response) = start(sdk)
        assertFalse(succeeded)
        assertEquals("OT_ERROR", response.responseType)
        // Without data, the SDK does not ask for the banner.
        assertFalse(sdk.shouldShowBanner())
    }

    @Test
    fun savedChoicesAreStoredBroadcastAndComeBackOnTheNextStart() {
        server = ConsentServer.start(true)
        val sdk = OTPublishersHeadlessSDK(context)
        start(sdk)
        sdk.updatePurposeConsent("C0003", true)
        sdk.updatePurposeLegitInterest("C0002", false)
        sdk.updateVendorConsent("google", "g1", true)

        sdk.saveConsent("Preference Center - Confirm")

        val consents = JSONObject(cmpPreferences().getString("OT_CMP_CONSENT_STATUS_MAP", "{}"))
        assertEquals(1, consents.getInt("C0003"))
        // C0005 is expected at 1 though only C0003 was set, because it follows its group.
        assertEquals(1, consents.getInt("C0005"))
        assertEquals(0, consents.getInt("C0004"))
        assertFalse(sdk.shouldShowBanner())
        // A confirmed save gives exactly one OTConsentUpdated broadcast and one logged consent.
        assertEquals(1, consentUpdatedBroadcasts())
        assertEquals(1, server!!.consentLog.size)

        // A new SDK instance, after its own fetch, still reads the saved choices rather than the
        // server's defaults.
        val restarted = OTPublishersHeadlessSDK(context)
        start(restarted)
        assertFalse(restarted.shouldShowBanner())
        assertEquals(0, restarted.getPurposeLegitInterestLocal("C0002"))
        assertEquals(1, restarted.getVendorDetails("google", "g1")!!.getInt("consentStatus"))
        assertEquals(1, restarted.getPurposeConsentLocal("C0005"))
    }

    @Test
    fun rejectAllKeepsAlwaysActiveGroupsAndCloseSendsNoUpdate() {
        server = ConsentServer.start(true)
        val sdk = OTPublishersHeadlessSDK(context)
        start(sdk)
        sdk.updatePurposeConsent("C0002", true)

        // A close save sends no OTConsentUpdated broadcast; the reject all below then overrides
        // the C0002 change.
        sdk.saveConsent("Preference Center - Close")
        assertEquals(0, consentUpdatedBroadcasts())

        sdk.saveConsent("Banner - Reject All")
        val consents = JSONObject(cmpPreferences().getString("OT_CMP_CONSENT_STATUS_MAP", "{}"))
        assertEquals(1, consents.getInt("C0001"))
        // Reject all turns C0002 back to 0, while C0001 stays 1.
        assertEquals(0, consents.getInt("C0002"))
        // Reject all also clears vendor consent, here iab vendor 1's.
        assertEquals(0, sdk.getVendorDetails("iab", "1")!!.getInt("consentStatus"))
        assertEquals(1, consentUpdatedBroadcasts())
    }
}
