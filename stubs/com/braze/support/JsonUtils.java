// Stand-in for the Braze SDK's JsonUtils class (the SDK is not in this build).
package com.braze.support;

public class JsonUtils {
    public static String b() {
        return "JsonUtils.b";
    }

    public static String e() {
        return "JsonUtils.e";
    }

    public static String f() {
        return "JsonUtils.f";
    }
}
