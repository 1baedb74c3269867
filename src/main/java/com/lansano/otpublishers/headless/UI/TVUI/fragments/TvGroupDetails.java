/*
 * Plain holder of public, mutable fields with no behaviour: all start null or 0 until a screen
 * sets them, and nothing here keeps them consistent.
 */
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

/**
 * A TV group's details in the older data shape ("CustomGroupId", "SubGroups", "Parent"): the
 * group (z), the SDK (y), its subgroups' list (C) and its consent state (U).
 */
public class TvGroupDetails {
    public JSONObject z;
    public OTPublishersHeadlessSDK y;
    public RecyclerView.Adapter C;
    public int U;
}
