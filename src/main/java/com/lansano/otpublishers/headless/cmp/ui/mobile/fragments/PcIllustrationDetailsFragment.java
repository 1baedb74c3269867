/*
 * Holds state for a dialog fragment built on BaseDialogFragment and defines no behaviour of its
 * own. The PcData field is static, so one value is shared by every instance and outlives any
 * single dialog, while the other three fields belong to each instance.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData;

import dialogs.BaseDialogFragment;

import org.json.JSONObject;

/**
 * The dialog of a purpose's IAB illustrations (E, the purpose's data; G, the preference center's
 * data). The app shows the TV screens, so the phone screen itself is not here.
 */
public class PcIllustrationDetailsFragment extends BaseDialogFragment {
    public static PcData G;
    public OTConfiguration B;
    public JSONObject E;
    public OTPublishersHeadlessSDK w;
}
