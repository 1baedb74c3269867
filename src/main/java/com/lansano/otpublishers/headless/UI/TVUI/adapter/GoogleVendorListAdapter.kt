package com.lansano.otpublishers.headless.UI.TVUI.adapter

import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTVFragment

/** The Google vendors in the vendor list screen; they have no purpose filter. */
class GoogleVendorListAdapter(
    otVendorUtils: OTVendorUtils,
    fragment: VendorListTVFragment,
    sdk: OTPublishersHeadlessSDK,
    activity: FragmentActivity
) : VendorListAdapter(otVendorUtils, fragment, sdk, false, null, activity, "google")
