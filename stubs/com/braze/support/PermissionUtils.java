// Stand-in for the Braze SDK's PermissionUtils class (the SDK is not in this build).
package com.braze.support;

public class PermissionUtils {
    public static String i() {
        return "PermissionUtils.i";
    }
}
