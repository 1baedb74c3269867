/*
 * Holds the vendor list fragment that a phone vendor details sheet goes back to, in one public
 * field.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import com.lansano.otpublishers.headless.UI.fragment.PhoneVendorListFragment;

/** What opened a phone vendor details sheet: vendorList is the vendor list fragment it returns to. */
public final class VendorDetailsOpener {
    public PhoneVendorListFragment vendorList;
}
