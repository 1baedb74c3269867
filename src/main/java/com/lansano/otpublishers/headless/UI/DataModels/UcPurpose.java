/*
 * Plain mutable holder; every scalar, even the new-version flag, is a string, and the lists i and
 * j start null, so they must be assigned before use.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

/**
 * A universal consent purpose: id, label, description, status, new-version flag, type, lifespan,
 * version, topics (i), custom preferences (j) and the user's consent status (k).
 */
public final class UcPurpose {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public ArrayList<UcTopic> i;
    public ArrayList<UcCustomPreference> j;
    public String k;
}
