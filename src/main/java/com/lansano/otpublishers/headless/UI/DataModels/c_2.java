package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

/**
 * A universal consent purpose: id, label, description, status, new-version flag, type, lifespan,
 * version, topics (i), custom preferences (j) and the user's consent status (k).
 */
public final class c_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public ArrayList<e_2> i;
    public ArrayList<b_2> j;
    public String k;
}
