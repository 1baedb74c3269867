/*
 * Starts the app with the banner wanted on a landscape 960 by 540 dp screen with native graphics,
 * presses banner controls through the host, and waits for the consent to be saved. Each check
 * reads either the saved JSON or what stored() reports for a purpose.
 */
package com.example.filmstaden

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTVFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The consent banner that the start shows a new user: accept all or reject all, saved and closed;
 * the preference center and the vendor list open from it and go back to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class ConsentBannerTest {
    @Test
    fun acceptAllSavesEveryChoiceAndCloses() {
        val host = AppHost(bannerWanted = true)
        val banner = host.screens.bannerFragment!!
        assertEquals("Godkänn alla", banner.acceptButton.text.toString())
        host.shot("banner")

        host.press(banner.acceptButton)

        val saved = host.awaitConsentSaved()
        // After accept all, purpose C0004 reads 1 locally, and iab vendor "2" is 1 in the saved
        // JSON.
        assertEquals(1, stored().getPurposeConsentLocal("C0004"))
        assertEquals(1, saved.getJSONObject("vendors").getJSONObject("iab").getInt("2"))
    }

    @Test
    fun rejectAllSavesAndCloses() {
        val host = AppHost(bannerWanted = true)
        val banner = host.screens.bannerFragment!!

        host.press(banner.rejectButton)

        val saved = host.awaitConsentSaved()
        // Reject all leaves legIntGroups C0002 at 0, while purpose C0001 still reads 1.
        assertEquals(0, saved.getJSONObject("legIntGroups").getInt("C0002"))
        assertEquals(1, stored().getPurposeConsentLocal("C0001"))
    }

    @Test
    fun preferencesAndTheVendorListOpenFromItAndBackReturnsToIt() {
        val host = AppHost(bannerWanted = true)
        val screens = host.screens
        val banner = screens.bannerFragment!!

        host.press(banner.managePrefsButton)
        // The preference center opens asynchronously, so back is pressed only once it has resumed.
        host.await { screens.preferenceCenterFragment?.isResumed == true }
        host.press(screens.preferenceCenterFragment!!.backButton!!)
        assertTrue(banner.isVisible)
        // The banner's views are made again on the way back: focus moves among the new ones only.
        assertTrue(banner.focusableViews.all { it.isAttachedToWindow })

        host.press(banner.vendorListLinkButton)
        host.await { screens.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")?.isResumed == true }
        // The vendor list is found by its tag in the screens fragment's child fragment manager.
        val vendors = screens.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST") as VendorListTVFragment
        host.press(vendors.vlBack)
        assertTrue(banner.isVisible)
        // Back from the vendor list keeps the screens fragment attached as well as leaving the
        // banner visible.
        assertTrue(screens.isAdded)

        // Ends by accepting, so the flow still closes with consent saved.
        host.press(banner.acceptButton)
        host.awaitConsentSaved()
    }
}
