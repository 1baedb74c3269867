/*
 * Wraps one switch that is passed in once. Field e never changes after construction.
 */
package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

/** The views of the phone SDK list: e is its "all" switch. */
public final class SdkListBinding {
    public final CompoundButton e;

    public SdkListBinding(CompoundButton e) {
        this.e = e;
    }
}
