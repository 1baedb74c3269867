/*
 * Holder of a row's radio button, null until set; it has no behaviour.
 */
package com.lansano.otpublishers.headless.UI.adapter;

import android.widget.CompoundButton;

/** A row of a single-choice list: b is its radio button. */
public final class SingleChoiceHolder {
    public CompoundButton b;
}
