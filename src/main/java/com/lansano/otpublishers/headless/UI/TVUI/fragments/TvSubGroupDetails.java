/*
 * Plain holder of public, mutable fields with no behaviour; every field starts null until a screen
 * sets it, and nothing here checks or links them.
 */
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.UIEventListener;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

/**
 * A TV subgroup's details in the older data shape: the group (s), the SDK (i), the event listener
 * (u) and its list (w).
 */
public class TvSubGroupDetails {
    public JSONObject s;
    public OTPublishersHeadlessSDK i;
    public UIEventListener u;
    public RecyclerView.Adapter w;
}
