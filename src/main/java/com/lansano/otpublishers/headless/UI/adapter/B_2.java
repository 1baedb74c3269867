package com.lansano.otpublishers.headless.UI.adapter;

import android.widget.CompoundButton;

/** A row of a single-choice list: b is its radio button. */
public final class B_2 {
    public CompoundButton b;
}
