// Stand-in for the Braze SDK's BrazeNotificationUtils class (the SDK is not in this build).
package com.braze.push;

import android.content.Intent;

import com.braze.models.push.BrazeNotificationPayload;

public class BrazeNotificationUtils {
    public static String A() {
        return "BrazeNotificationUtils.A";
    }

    public static String B() {
        return "BrazeNotificationUtils.B";
    }

    public static String C() {
        return "BrazeNotificationUtils.C";
    }

    public static String D() {
        return "BrazeNotificationUtils.D";
    }

    public static String E() {
        return "BrazeNotificationUtils.E";
    }

    public static String F() {
        return "BrazeNotificationUtils.F";
    }

    public static String I() {
        return "BrazeNotificationUtils.I";
    }

    public static String K(BrazeNotificationPayload payload) {
        return "BrazeNotificationUtils.K " + payload;
    }

    public static String L() {
        return "BrazeNotificationUtils.L";
    }

    public static String M() {
        return "BrazeNotificationUtils.M";
    }

    public static String N(Intent intent) {
        return "BrazeNotificationUtils.N " + intent;
    }

    public static String O() {
        return "BrazeNotificationUtils.O";
    }

    public static String P() {
        return "BrazeNotificationUtils.P";
    }

    public static String Q() {
        return "BrazeNotificationUtils.Q";
    }

    public static String S(Integer integer) {
        return "BrazeNotificationUtils.S " + integer;
    }

    public static String T() {
        return "BrazeNotificationUtils.T";
    }

    public static String U() {
        return "BrazeNotificationUtils.U";
    }

    public static String W() {
        return "BrazeNotificationUtils.W";
    }

    public static String Y() {
        return "BrazeNotificationUtils.Y";
    }

    public static String Z(Integer integer) {
        return "BrazeNotificationUtils.Z " + integer;
    }

    public static String a() {
        return "BrazeNotificationUtils.a";
    }

    public static String a0() {
        return "BrazeNotificationUtils.a0";
    }

    public static String b() {
        return "BrazeNotificationUtils.b";
    }

    public static String b0() {
        return "BrazeNotificationUtils.b0";
    }

    public static String c0() {
        return "BrazeNotificationUtils.c0";
    }

    public static String d() {
        return "BrazeNotificationUtils.d";
    }

    public static String d0() {
        return "BrazeNotificationUtils.d0";
    }

    public static String e(Integer integer) {
        return "BrazeNotificationUtils.e " + integer;
    }

    public static String f() {
        return "BrazeNotificationUtils.f";
    }

    public static String f0() {
        return "BrazeNotificationUtils.f0";
    }

    public static String g() {
        return "BrazeNotificationUtils.g";
    }

    public static String h0() {
        return "BrazeNotificationUtils.h0";
    }

    public static String i() {
        return "BrazeNotificationUtils.i";
    }

    public static String i0() {
        return "BrazeNotificationUtils.i0";
    }

    public static String j() {
        return "BrazeNotificationUtils.j";
    }

    public static String j0() {
        return "BrazeNotificationUtils.j0";
    }

    public static String k() {
        return "BrazeNotificationUtils.k";
    }

    public static String k0() {
        return "BrazeNotificationUtils.k0";
    }

    public static String l() {
        return "BrazeNotificationUtils.l";
    }

    public static String l0() {
        return "BrazeNotificationUtils.l0";
    }

    public static String m() {
        return "BrazeNotificationUtils.m";
    }

    public static String m0(Intent intent) {
        return "BrazeNotificationUtils.m0 " + intent;
    }

    public static String n() {
        return "BrazeNotificationUtils.n";
    }

    public static String n0() {
        return "BrazeNotificationUtils.n0";
    }

    public static String o() {
        return "BrazeNotificationUtils.o";
    }

    public static String p() {
        return "BrazeNotificationUtils.p";
    }

    public static String p0() {
        return "BrazeNotificationUtils.p0";
    }

    public static String q(String text, boolean flag) {
        return "BrazeNotificationUtils.q " + text + " " + flag;
    }

    public static String s() {
        return "BrazeNotificationUtils.s";
    }

    public static String t() {
        return "BrazeNotificationUtils.t";
    }

    public static String u() {
        return "BrazeNotificationUtils.u";
    }

    public static String v() {
        return "BrazeNotificationUtils.v";
    }

    public static String w() {
        return "BrazeNotificationUtils.w";
    }

    public static String x() {
        return "BrazeNotificationUtils.x";
    }

    public static String y() {
        return "BrazeNotificationUtils.y";
    }
}
