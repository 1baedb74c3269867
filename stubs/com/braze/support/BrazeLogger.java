// Stand-in for the Braze SDK's BrazeLogger class (the SDK is not in this build).
package com.braze.support;

public class BrazeLogger {
    public static String d() {
        return "BrazeLogger.d";
    }
}
