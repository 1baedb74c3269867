package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

/** The views of the phone SDK list: e is its "all" switch. */
public final class g_2 {
    public final CompoundButton e;

    public g_2(CompoundButton e) {
        this.e = e;
    }
}
