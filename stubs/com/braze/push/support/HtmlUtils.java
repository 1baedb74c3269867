// Stand-in for the Braze SDK's HtmlUtils class (the SDK is not in this build).
package com.braze.push.support;

public class HtmlUtils {
    public static String a() {
        return "HtmlUtils.a";
    }
}
