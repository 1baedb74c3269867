/*
 * Checks one storage rule of CmpDataStore: given app config with a multiProfileConsent block, its
 * n method marks multi-profile consent as enabled and stores downloadDataAfterSwitch as given.
 * Each read's default is the opposite of the expected value, so a missing key fails the test.
 */
package com.lansano.otpublishers.headless.cmp

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CmpStorageTest {
    @Test
    fun multiProfileDownloadAfterSwitchIsStoredAsTheDataSays() {
        val context = RuntimeEnvironment.getApplication()
        CmpDataStore(context).n("""{"appConfig":{"multiProfileConsent":{"downloadDataAfterSwitch":false,"maxProfilesLimit":3}}}""")

        val settings = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
        assertTrue(settings.getBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false))
        assertFalse(settings.getBoolean("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH", true))
    }
}
