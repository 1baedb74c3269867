// Stand-in for the Braze SDK's BrazeNotificationStyleFactory class (the SDK is not in this build).
package com.braze.push;

public class BrazeNotificationStyleFactory {
    public static final class Companion {
        public static String c() {
            return "BrazeNotificationStyleFactory.Companion.c";
        }

        public static String g() {
            return "BrazeNotificationStyleFactory.Companion.g";
        }

        public static String l() {
            return "BrazeNotificationStyleFactory.Companion.l";
        }

        public static String m() {
            return "BrazeNotificationStyleFactory.Companion.m";
        }

        public static String t() {
            return "BrazeNotificationStyleFactory.Companion.t";
        }
    }
}
