package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

/** A universal consent topic: its name and options. */
public final class e_2 {
    public String a;
    public ArrayList<d_2> b;
}
