// Stand-in for the Braze SDK's Braze class (the SDK is not in this build).
package com.braze;

import android.content.Context;
import android.content.Intent;

public class Braze {
    public static String A1(String text) {
        return "Braze.A1 " + text;
    }

    public static String C(Braze owner, Context context) {
        return "Braze.C " + owner + " " + context;
    }

    public static String D0(Class type) {
        return "Braze.D0 " + type;
    }

    public static String L1(String text) {
        return "Braze.L1 " + text;
    }

    public static String M0(String text, boolean flag) {
        return "Braze.M0 " + text + " " + flag;
    }

    public static String N1(Intent intent) {
        return "Braze.N1 " + intent;
    }

    public static String O0(long first, long second) {
        return "Braze.O0 " + first + " " + second;
    }

    public static String X(Braze owner, String text, long timestamp) {
        return "Braze.X " + owner + " " + text + " " + timestamp;
    }

    public static String n(Class type) {
        return "Braze.n " + type;
    }

    public static String p1(String text, boolean flag) {
        return "Braze.p1 " + text + " " + flag;
    }
}
