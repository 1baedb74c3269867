/*
 * Declares a dialog fragment that adds only three public fields to BaseDialogFragment: a
 * configuration, a JSON object and the headless SDK instance. Callers assign them directly, and
 * nothing in this class reads or checks them.
 */
package com.lansano.otpublishers.headless.UI.fragment;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dialogs.BaseDialogFragment;

import org.json.JSONObject;

/**
 * The dialog of a purpose's IAB illustrations (F, the purpose's data). The app shows the TV
 * screens, so the phone screen itself is not here.
 */
public class IllustrationDetailsFragment extends BaseDialogFragment {
    public OTConfiguration B;
    public JSONObject F;
    public OTPublishersHeadlessSDK w;
}
