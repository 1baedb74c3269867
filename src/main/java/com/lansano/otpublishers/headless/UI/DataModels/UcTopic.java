/*
 * Plain mutable holder; its options list b starts null until assigned.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

/** A universal consent topic: its name and options. */
public final class UcTopic {
    public String a;
    public ArrayList<UcPreferenceOption> b;
}
