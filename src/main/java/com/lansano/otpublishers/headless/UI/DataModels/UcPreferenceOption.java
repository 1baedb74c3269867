/*
 * Plain mutable holder of twelve public string fields, all starting null; nothing here checks or
 * converts them.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

/** An option of a universal consent topic or custom preference. */
public final class UcPreferenceOption {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
}
