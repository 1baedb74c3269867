// Stand-in for the Braze SDK's BrazeNotificationFactory class (the SDK is not in this build).
package com.braze.push;

import com.braze.models.push.BrazeNotificationPayload;

public class BrazeNotificationFactory {
    public static final class Companion {
        public static String a(BrazeNotificationPayload payload) {
            return "BrazeNotificationFactory.Companion.a " + payload;
        }

        public static String b() {
            return "BrazeNotificationFactory.Companion.b";
        }

        public static String c() {
            return "BrazeNotificationFactory.Companion.c";
        }
    }

    public static String a() {
        return "BrazeNotificationFactory.a";
    }
}
