// Stand-in for the Braze SDK's internal class bo.app.de (the SDK is not in this build).
package bo.app;

import kotlin.jvm.internal.Ref;

public class de_2 {
    public static String a(d8 source, Ref.ObjectRef reference) {
        return "de_2.a " + source + " " + reference;
    }

    public static String a(long value) {
        return "de_2.a " + value;
    }

    public static String b() {
        return "de_2.b";
    }

    public static String c(h8 request) {
        return "de_2.c " + request;
    }

    public static String d() {
        return "de_2.d";
    }

    public static String d(h8 request) {
        return "de_2.d " + request;
    }

    public static String e() {
        return "de_2.e";
    }

    public static String f(h8 request) {
        return "de_2.f " + request;
    }

    public static String g() {
        return "de_2.g";
    }

    public static String g(h8 request) {
        return "de_2.g " + request;
    }

    public static String h() {
        return "de_2.h";
    }

    public static String i() {
        return "de_2.i";
    }

    public static String k() {
        return "de_2.k";
    }
}
