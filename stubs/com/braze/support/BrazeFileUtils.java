// Stand-in for the Braze SDK's BrazeFileUtils class (the SDK is not in this build).
package com.braze.support;

public class BrazeFileUtils {
    public static String a() {
        return "BrazeFileUtils.a";
    }

    public static String c() {
        return "BrazeFileUtils.c";
    }

    public static String e() {
        return "BrazeFileUtils.e";
    }

    public static String g() {
        return "BrazeFileUtils.g";
    }
}
