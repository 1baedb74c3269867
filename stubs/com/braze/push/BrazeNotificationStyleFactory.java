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

        public static String a() {
            return "BrazeNotificationStyleFactory.Companion.a";
        }

        public static String b() {
            return "BrazeNotificationStyleFactory.Companion.b";
        }

        public static String d() {
            return "BrazeNotificationStyleFactory.Companion.d";
        }

        public static String e() {
            return "BrazeNotificationStyleFactory.Companion.e";
        }

        public static String f() {
            return "BrazeNotificationStyleFactory.Companion.f";
        }

        public static String h() {
            return "BrazeNotificationStyleFactory.Companion.h";
        }

        public static String i() {
            return "BrazeNotificationStyleFactory.Companion.i";
        }

        public static String j() {
            return "BrazeNotificationStyleFactory.Companion.j";
        }

        public static String k() {
            return "BrazeNotificationStyleFactory.Companion.k";
        }

        public static String o() {
            return "BrazeNotificationStyleFactory.Companion.o";
        }

        public static String p() {
            return "BrazeNotificationStyleFactory.Companion.p";
        }

        public static String q() {
            return "BrazeNotificationStyleFactory.Companion.q";
        }

        public static String s() {
            return "BrazeNotificationStyleFactory.Companion.s";
        }

        public static String u() {
            return "BrazeNotificationStyleFactory.Companion.u";
        }
    }
}
