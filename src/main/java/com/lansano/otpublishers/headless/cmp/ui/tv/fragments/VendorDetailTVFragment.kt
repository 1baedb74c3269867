/*
 * Adds the legitimate-interest card and its notice view to the parent's TV vendor details layout,
 * and replaces the consent switch handling so a toggle writes the vendor's consent under the "iab"
 * type. Both views are looked up in the view the parent inflates. The focus helpers let the list
 * pass focus into the details: requestFocusOnCard first makes only the visible cards focusable. It
 * then focuses the consent card, or falls back to requestInitialFocus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import events.EventSender
import se.sfbio.mobile.android.R

/**
 * An IAB vendor's details beside the vendor list: as a Google vendor's, with the consent kept for
 * the IAB list. Its legitimate-interest card and notice stay hidden.
 */
class VendorDetailTVFragment : VendorDetailsTvFragment() {
    lateinit var legIntCard: View
    lateinit var tvPolicyLiUrl: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If super returns null, this throws a NullPointerException. Both lateinit fields are set
        // only here, so reading them before onCreateView has run throws
        // UninitializedPropertyAccessException.
        legIntCard = view!!.findViewById(R.id.tv_vd_card_li)
        tvPolicyLiUrl = view.findViewById(R.id.vendors_privacy_li_notice_tv)
        return view
    }

    /** An IAB vendor's consent, and the vendor consent event when the user changed it. */
    override fun consentListener() = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val vendorId = vendorDetails?.optString("id")?.trim()
        // A missing vendorDetails, a missing "id" key or an id of only spaces skips both the SDK
        // update and the event.
        if (!vendorId.isNullOrEmpty()) {
            sdk.updateVendorConsent("iab", vendorId, isChecked)
            // When consentChanged is false, the SDK is still updated but no event is sent.
            // consentStatus is 1 for checked and 0 for unchecked.
            if (consentChanged) {
                val event = UIEvent(15, 0)
                event.itemId = vendorId
                event.consentStatus = if (isChecked) 1 else 0
                EventSender.sendEvent(event, eventHandler)
            }
        }
    }

    /** Lets the shown cards take focus, so the list can hand focus to them. */
    fun prepareForFocus() {
        // A hidden card is left unfocusable, so D-pad focus cannot land on a view the user cannot
        // see.
        consentCard.isFocusable = consentCard.visibility == View.VISIBLE
        legIntCard.isFocusable = legIntCard.visibility == View.VISIBLE
    }

    /** Focuses the consent card, or the first control when it is hidden. */
    fun requestFocusOnCard() {
        prepareForFocus()
        if (consentCard.visibility == View.VISIBLE) {
            consentCard.requestFocus()
        } else {
            requestInitialFocus()
        }
    }
}
