/*
 * Plain holder of public, mutable fields with no behaviour; whoever fills them also reads them, so
 * nothing here checks for null or keeps the fields consistent.
 */
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import com.lansano.otpublishers.headless.Internal.Event.UIEventListener;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

/**
 * A TV Google vendor's details in the older screens: the vendor (h), the SDK (g), whether the user
 * changed the consent (m), the event listener (l) and the screen's property (i).
 */
public class TvGoogleVendorDetails {
    public JSONObject h;
    public OTPublishersHeadlessSDK g;
    public boolean m;
    public UIEventListener l;
    public Object i;
}
