// Stand-in for the Braze SDK's NotificationTrampolineActivity class (the SDK is not in this build).
package com.braze.push;

import android.content.Intent;

public class NotificationTrampolineActivity {
    public static String a() {
        return "NotificationTrampolineActivity.a";
    }

    public static String b() {
        return "NotificationTrampolineActivity.b";
    }

    public static String c() {
        return "NotificationTrampolineActivity.c";
    }

    public static String d(Intent intent) {
        return "NotificationTrampolineActivity.d " + intent;
    }

    public static String e() {
        return "NotificationTrampolineActivity.e";
    }

    public static String f() {
        return "NotificationTrampolineActivity.f";
    }

    public static String g() {
        return "NotificationTrampolineActivity.g";
    }
}
