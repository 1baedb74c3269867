// Stand-in for the Braze SDK's BrazePushReceiver class (the SDK is not in this build).
package com.braze.push;

import android.content.Intent;
import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

public class BrazePushReceiver {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String a() {
            return "BrazePushReceiver.Companion.a";
        }

        public String b() {
            return "BrazePushReceiver.Companion.b";
        }

        public String e() {
            return "BrazePushReceiver.Companion.e";
        }

        public String h() {
            return "BrazePushReceiver.Companion.h";
        }

        public String i() {
            return "BrazePushReceiver.Companion.i";
        }

        public String j() {
            return "BrazePushReceiver.Companion.j";
        }

        public String k() {
            return "BrazePushReceiver.Companion.k";
        }

        public String m() {
            return "BrazePushReceiver.Companion.m";
        }

        public String n(Intent intent) {
            return "BrazePushReceiver.Companion.n " + intent;
        }

        public String o() {
            return "BrazePushReceiver.Companion.o";
        }

        public String q() {
            return "BrazePushReceiver.Companion.q";
        }

        public String r(Bundle bundle) {
            return "BrazePushReceiver.Companion.r " + bundle;
        }

        public String s(Intent intent) {
            return "BrazePushReceiver.Companion.s " + intent;
        }

        public String t() {
            return "BrazePushReceiver.Companion.t";
        }

        public String u(Intent intent) {
            return "BrazePushReceiver.Companion.u " + intent;
        }

        public String v() {
            return "BrazePushReceiver.Companion.v";
        }

        public String w(BrazeNotificationPayload payload) {
            return "BrazePushReceiver.Companion.w " + payload;
        }

        public String x(Intent intent, String text) {
            return "BrazePushReceiver.Companion.x " + intent + " " + text;
        }
    }
}
