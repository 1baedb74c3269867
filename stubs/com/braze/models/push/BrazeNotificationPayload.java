// Stand-in for the Braze SDK's BrazeNotificationPayload class (the SDK is not in this build).
package com.braze.models.push;

public class BrazeNotificationPayload {
    public static final class Companion {
        public static String e() {
            return "BrazeNotificationPayload.Companion.e";
        }

        public static String h() {
            return "BrazeNotificationPayload.Companion.h";
        }
    }
}
