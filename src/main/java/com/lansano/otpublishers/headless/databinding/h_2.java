package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

/** The views of the phone vendor list: b is its "all" switch. */
public final class h_2 {
    public final CompoundButton b;

    public h_2(CompoundButton b) {
        this.b = b;
    }
}
