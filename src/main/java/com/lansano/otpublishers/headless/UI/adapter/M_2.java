/*
 * Holds one public callback, null until set; nothing here invokes it.
 */
package com.lansano.otpublishers.headless.UI.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of a consent screen whose rows hand the id of the item tapped to e. */
public final class M_2 {
    public Function1<String, Unit> e;
}
