/*
 * Robolectric tests of two screens reached from a group's details: the SDK list, with its purpose
 * filter and its own reject-all, and the group's illustrations. openGroup opens the preference
 * center through forceShowConsent and returns the details fragment of the named group. Child
 * screens are then found by tag in its child fragment manager, and the saved result is read from
 * the consent log and from a fresh SDK.
 */
package com.example.filmstaden

import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvIllustrationDetailFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.IabConsentFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.sfbio.mobile.android.R

/** A group's SDK list with its filter, and the group's IAB illustrations, from its details. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class SdkListAndIllustrationsTest {
    /**
     * The row lookup throws if no group row shows that name.
     */
    private fun openGroup(host: AppHost, name: String): IabConsentFragment {
        host.call("oneTrustChannel", "forceShowConsent")
        val center = host.screens.preferenceCenterFragment!!
        host.press(center.groupList!!.row(name))
        return center.detailFragment!!
    }

    @Test
    fun theSdkListFiltersAndItsRejectAllRejectsItsSdksOnly() {
        val host = AppHost()
        val details = openGroup(host, "Riktad marknadsföring")
        // The group is toggled on before the SDK list opens; the final check expects C0004 at 1
        // despite the list's reject-all.
        host.press(details.consentCard)
        host.press(details.sdksButton)
        val sdks = details.childFragmentManager.findFragmentByTag("OT_SDK_LIST") as SdkListFragment
        assertEquals(listOf("Annonsnätverk"), sdks.sdkList.rows())
        host.shot("sdk-list")

        host.press(sdks.sdkListFilter)
        // The filter is a child of the SDK list fragment; requireView throws if its view has not
        // been created yet.
        val filter = sdks.childFragmentManager.findFragmentByTag("OT_VENDOR_FILTER")!!.requireView()
        val purposes = filter.findViewById<RecyclerView>(R.id.ot_tv_filter_list)
        // Each press changes the filter's selection, but the list changes only after apply, when
        // Appanalys is the only row left.
        host.press(purposes.row("Statistik"))
        host.press(purposes.row("Riktad marknadsföring"))
        host.shot("sdk-filter")
        host.press(filter.findViewById(R.id.ot_tv_filter_apply))
        assertEquals(listOf("Appanalys"), sdks.sdkList.rows())

        host.press(sdks.btnSdkListReject)
        val saved = host.awaitConsentSaved()
        // sdk-ads is logged as 0 while C0004 stays 1 in storage: the list's reject-all reaches its
        // SDKs only, not the group's consent.
        assertEquals(0, saved.getJSONObject("sdks").getInt("sdk-ads"))
        assertEquals(1, stored().getPurposeConsentLocal("C0004"))
    }

    @Test
    fun aGroupsIllustrationsShow() {
        val host = AppHost()
        val details = openGroup(host, "Riktad marknadsföring")

        host.press(details.policyButton)

        // The illustrations open as a child fragment of the group details under this tag.
        val illustrations = details.childFragmentManager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG") as TvIllustrationDetailFragment
        assertEquals("Exempel", illustrations.tvCategoryName.text.toString())
        assertEquals("Riktad marknadsföring", illustrations.tvCategoryDesc.text.toString())
        assertEquals(2, illustrations.subGrpList.childCount)
        host.shot("illustrations")
    }
}
