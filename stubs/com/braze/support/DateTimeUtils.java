// Stand-in for the Braze SDK's DateTimeUtils class (the SDK is not in this build).
package com.braze.support;

public class DateTimeUtils {
    public static String a() {
        return "DateTimeUtils.a";
    }

    public static String c() {
        return "DateTimeUtils.c";
    }
}
