/*
 * Wraps one switch that is passed in once. Field b never changes after construction.
 */
package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

/** The views of the phone vendor list: b is its "all" switch. */
public final class VendorListBinding {
    public final CompoundButton b;

    public VendorListBinding(CompoundButton b) {
        this.b = b;
    }
}
