/*
 * Plain mutable holder; unlike CustomPreferenceContent, its options list f starts null and must be
 * assigned before use.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

/** A universal consent custom preference: id, name, description, selection type and options. */
public final class UcCustomPreference {
    public String a;
    public String b;
    public String c;
    public String d;
    public ArrayList<UcPreferenceOption> f;
}
