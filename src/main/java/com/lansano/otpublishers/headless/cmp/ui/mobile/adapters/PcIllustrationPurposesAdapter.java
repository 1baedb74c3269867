/*
 * Only four public mutable fields typed Context, OTConfiguration, PcData and
 * OTPublishersHeadlessSDK; no constructor or methods, so they stay null until assigned and nothing
 * here reads them.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData;

/** The purposes list whose rows open the IAB illustration details (fragments.PcIllustrationDetailsFragment). */
public final class PcIllustrationPurposesAdapter {
    public Context b;
    public OTConfiguration c;
    public PcData d;
    public OTPublishersHeadlessSDK e;
}
