// Stand-in for the Braze SDK's BrazeNotificationActionUtils class (the SDK is not in this build).
package com.braze.push;

import android.os.Bundle;

public class BrazeNotificationActionUtils {
    public static String h(Bundle bundle) {
        return "BrazeNotificationActionUtils.h " + bundle;
    }

    public static String b() {
        return "BrazeNotificationActionUtils.b";
    }

    public static String c() {
        return "BrazeNotificationActionUtils.c";
    }

    public static String d() {
        return "BrazeNotificationActionUtils.d";
    }

    public static String e() {
        return "BrazeNotificationActionUtils.e";
    }

    public static String f() {
        return "BrazeNotificationActionUtils.f";
    }

    public static String g() {
        return "BrazeNotificationActionUtils.g";
    }

    public static String i() {
        return "BrazeNotificationActionUtils.i";
    }
}
