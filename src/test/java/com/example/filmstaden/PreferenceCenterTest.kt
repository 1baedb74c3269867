/*
 * Robolectric tests that walk the preference center with press on a TV-sized landscape screen and
 * check what the consent SDK stores. Each test opens the center with the oneTrustChannel
 * forceShowConsent call, moves into a group or subgroup, toggles a card by pressing it and
 * confirms. It then waits with awaitConsentSaved and reads the saved state from the consent log or
 * from a fresh SDK made by stored(). Screenshots are taken along the way.
 */
package com.example.filmstaden

import android.view.KeyEvent
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvGroupDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The preference center that forceShowConsent opens: a group's details and its subgroups, confirm; also over the banner. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class PreferenceCenterTest {
    @Test
    fun forceShowConsentOpensItAndConfirmSavesAToggledGroup() {
        val host = AppHost()
        host.call("oneTrustChannel", "forceShowConsent")
        assertTrue(host.top is OneTrustActivity)
        val center = host.screens.preferenceCenterFragment!!
        assertEquals("Hantera samtycke", center.navigationTitle!!.text.toString())
        host.shot("preference-center")

        host.press(center.groupList!!.row("Funktionella cookies"))
        val details = center.detailFragment!!
        assertEquals("Funktionella cookies", details.title.text.toString())
        // Opening a group moves focus to its consent card, so a select pressed right after toggles
        // it.
        assertTrue(details.consentCard.isFocused)
        host.shot("group-details")
        // Read before the toggle: C0003 starts at 0, so the later 1 shows that confirm saved the
        // change and did not just keep a default.
        assertEquals(0, stored().getPurposeConsentLocal("C0003"))
        host.press(details.consentCard)
        host.press(center.confirmButton!!)

        host.awaitConsentSaved()
        assertEquals(1, stored().getPurposeConsentLocal("C0003"))
    }

    @Test
    fun aSubgroupsDetailsShowItsConsentAndTellTheGroupOfAChange() {
        val host = AppHost()
        host.call("oneTrustChannel", "forceShowConsent")
        val center = host.screens.preferenceCenterFragment!!
        host.press(center.groupList!!.row("Funktionella cookies"))
        val details = center.detailFragment!!
        host.press(details.consentCard)
        // Toggling the group on also turns its subgroup on, shown as 'På' in the joined row text.
        assertEquals(listOf("Personliga rekommendationer På"), details.subgroupList.rows())

        host.press(details.subgroupList.row("Personliga rekommendationer"))
        // The subgroup details are a child of the group details and are found by their fragment
        // tag.
        val subgroup = details.childFragmentManager.findFragmentByTag("OT_SUBGROUP_DETAILS") as TvGroupDetailFragment
        assertTrue(subgroup.consentCheckBox!!.isChecked)
        host.shot("subgroup-details")
        host.press(subgroup.consentOnCard!!)
        // BACK sent through the subgroup's window closes its details; the 'Av' row after it shows
        // the group's list was told of the change.
        host.press(subgroup.consentOnCard!!, KeyEvent.KEYCODE_BACK)
        assertFalse(subgroup.isAdded)
        assertEquals(listOf("Personliga rekommendationer Av"), details.subgroupList.rows())
        host.press(center.confirmButton!!)

        host.awaitConsentSaved()
        assertEquals(1, stored().getPurposeConsentLocal("C0003"))
        // The group keeps its consent while the subgroup that was switched off is saved as 0.
        assertEquals(0, stored().getPurposeConsentLocal("C0005"))
    }

    @Test
    fun forceShowConsentOverTheBannerOpensItInTheSameActivity() {
        val host = AppHost(bannerWanted = true)
        val consentActivity = host.top

        host.call("oneTrustChannel", "forceShowConsent")

        // assertSame: forceShowConsent over an open banner reuses the same activity instance
        // instead of starting another.
        assertSame(consentActivity, host.top)
        val center = host.screens.preferenceCenterFragment!!
        host.press(center.rejectAllButton!!)
        val saved = host.awaitConsentSaved()
        // Reject all also sets C0002's legitimate-interest flag to 0 in the logged consent, not
        // only the consents.
        assertEquals(0, saved.getJSONObject("legIntGroups").getInt("C0002"))
    }
}
