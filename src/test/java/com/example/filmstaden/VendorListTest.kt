/*
 * Robolectric tests of the vendor list that the preference center's Leverantörer row opens: its
 * letter and purpose filters, a vendor's details and consent, the second vendor tab, and a privacy
 * notice shown as a QR code. openVendorList goes through forceShowConsent and press, then finds
 * the list by tag among the TV container's child fragments. read decodes the QR image with ZXing
 * so its URL can be checked, and the last test reads the saved vendor consents from the consent
 * log.
 */
package com.example.filmstaden

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTVFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorQrCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.sfbio.mobile.android.R

/** The vendor list from the preference center: its filters, a vendor's details, consent and QR code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class VendorListTest {
    private fun openVendorList(host: AppHost): VendorListTVFragment {
        host.call("oneTrustChannel", "forceShowConsent")
        host.press(host.screens.preferenceCenterFragment!!.groupList!!.row("Leverantörer"))
        return host.screens.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST") as VendorListTVFragment
    }

    /** The text of the QR code in the image, seen on a white screen (its background is clear). */
    private fun read(image: Bitmap): String {
        // One int per pixel in ARGB, filled row by row with a stride equal to the width.
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        // Fully transparent pixels become white, so the dark modules stand against a light ground
        // when luminance is taken.
        val seen = pixels.map { if (Color.alpha(it) == 0) Color.WHITE else it }.toIntArray()
        val source = RGBLuminanceSource(image.width, image.height, seen)
        // PURE_BARCODE tells the reader the image holds only the code, upright, so it need not
        // search a scene for it; decode throws NotFoundException if no code is read.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun theLetterAndPurposeFiltersNarrowTheList() {
        val host = AppHost()
        val vendors = openVendorList(host)
        assertEquals(listOf("Exempel Media AB", "Mätbolaget Norden"), vendors.vendorList.rows())
        host.shot("vendor-list")

        // The same letter-range button toggles: the first press keeps only vendors in its range,
        // and the second clears the filter again.
        host.press(vendors.filterAlphabetMR)
        assertEquals(listOf("Mätbolaget Norden"), vendors.vendorList.rows())
        host.press(vendors.filterAlphabetMR)
        assertEquals(2, vendors.vendorList.childCount)

        host.press(vendors.vlFilter)
        val filter = vendors.childFragmentManager.findFragmentByTag("OT_VENDOR_FILTER")!!.requireView()
        // Pressing a purpose row selects it; the list changes only once apply is pressed.
        host.press(filter.findViewById<RecyclerView>(R.id.ot_tv_filter_list).row("Använda begränsad data för att välja annonser"))
        host.shot("vendor-filter")
        host.press(filter.findViewById(R.id.ot_tv_filter_apply))
        assertEquals(listOf("Exempel Media AB"), vendors.vendorList.rows())
    }

    @Test
    fun vendorsConsentsAreSavedAndAPrivacyNoticeShowsAsQrCode() {
        val host = AppHost()
        val vendors = openVendorList(host)
        host.press(vendors.vendorList.row("Mätbolaget Norden"))
        val details = vendors.vendorDetailTVFragment
        assertEquals("Mätbolaget Norden", details.tvVendorName.text.toString())
        // Opening a vendor puts focus on its consent card, so the next press toggles that vendor's
        // consent.
        assertTrue(details.consentCard.isFocused)
        host.shot("vendor-details")
        host.press(details.consentCard)

        // buttonTab switches the list to the other kind of vendor, named in the title; a vendor
        // there opens googleVendorDetailTVFragment instead.
        host.press(vendors.buttonTab)
        assertEquals("Leverantörer - Annonsleverantörer", vendors.vlTitle.text.toString())
        host.press(vendors.vendorList.row("Annonsbyrån Norden"))
        val googleDetails = vendors.googleVendorDetailTVFragment
        assertTrue(googleDetails.consentCard.isFocused)
        host.press(googleDetails.consentCard)
        // D-pad up from the consent card reaches the privacy notice, and down from it the card.
        assertEquals(googleDetails.tvPolicyUrl, googleDetails.consentCard.focusSearch(View.FOCUS_UP))
        assertEquals(googleDetails.consentCard, googleDetails.tvPolicyUrl.focusSearch(View.FOCUS_DOWN))
        // Pressing the privacy notice opens a QR code child fragment, tagged QRCode, that holds
        // the URL.
        host.press(googleDetails.tvPolicyUrl)
        val qrCode = googleDetails.childFragmentManager.findFragmentByTag("QRCode") as VendorQrCodeFragment
        val image = (qrCode.requireView().findViewById<ImageView>(R.id.ot_tv_qr_code_vendor).drawable as BitmapDrawable).bitmap
        assertEquals("https://annonsbyran.exempel.se/integritet", read(image))
        host.shot("vendor-qr-code")
        // BACK is sent from the QR fragment's back control, closing it before the list's confirm
        // is pressed.
        host.press(qrCode.subGrpBack, KeyEvent.KEYCODE_BACK)
        host.press(vendors.btnVlConfirm)

        val saved = host.awaitConsentSaved().getJSONObject("vendors")
        // Vendor consents are logged by kind and id: iab vendor 2 and google vendor g1 are both 1
        // after their cards were pressed.
        assertEquals(1, saved.getJSONObject("iab").getInt("2"))
        assertEquals(1, saved.getJSONObject("google").getInt("g1"))
    }
}
