/*
 * Holder of the last checked radio button, null until set; it has no behaviour.
 */
package com.lansano.otpublishers.headless.UI.adapter;

import android.widget.CompoundButton;

/** A single-choice list: d is the radio button checked last. */
public final class SingleChoiceAdapter {
    public CompoundButton d;
}
