package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/** What opened a phone vendor details sheet: vendorList is the vendor list fragment it returns to. */
public final class VendorDetailsOpener {
    public Object vendorList;
}
