/*
 * Holder of a configuration, an SDK instance and a context as public fields, all null until set;
 * it has no behaviour.
 */
package com.lansano.otpublishers.headless.UI.adapter;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/** The purposes list whose rows open the IAB illustration details (UI.fragment.IllustrationDetailsFragment). */
public final class IllustrationPurposesAdapter {
    public OTConfiguration a_2;
    public OTPublishersHeadlessSDK h;
    public Context i;
}
