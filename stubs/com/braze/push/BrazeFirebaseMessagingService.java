// Stand-in for the Braze SDK's BrazeFirebaseMessagingService class (the SDK is not in this build).
package com.braze.push;

public class BrazeFirebaseMessagingService {
    public static final class Companion {
        public static String d() {
            return "BrazeFirebaseMessagingService.Companion.d";
        }

        public static String j() {
            return "BrazeFirebaseMessagingService.Companion.j";
        }

        public static String k() {
            return "BrazeFirebaseMessagingService.Companion.k";
        }
    }
}
