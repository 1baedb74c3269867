// Stand-in for the Braze SDK's internal class bo.app.a6 (the SDK is not in this build).
package bo.app;

public class a6_2 {
    public static String J() {
        return "a6_2.J";
    }

    public static String K() {
        return "a6_2.K";
    }

    public static String M() {
        return "a6_2.M";
    }

    public static String N() {
        return "a6_2.N";
    }

    public static String P() {
        return "a6_2.P";
    }

    public static String Q() {
        return "a6_2.Q";
    }

    public static String S() {
        return "a6_2.S";
    }

    public static String T() {
        return "a6_2.T";
    }

    public static String V() {
        return "a6_2.V";
    }

    public static String W() {
        return "a6_2.W";
    }

    public static String Y() {
        return "a6_2.Y";
    }

    public static String Z() {
        return "a6_2.Z";
    }

    public static String a() {
        return "a6_2.a";
    }

    public static String a(h8 request) {
        return "a6_2.a " + request;
    }

    public static String b() {
        return "a6_2.b";
    }

    public static String b0() {
        return "a6_2.b0";
    }

    public static String c() {
        return "a6_2.c";
    }

    public static String d() {
        return "a6_2.d";
    }

    public static String d0() {
        return "a6_2.d0";
    }

    public static String e() {
        return "a6_2.e";
    }

    public static String e0() {
        return "a6_2.e0";
    }

    public static String f() {
        return "a6_2.f";
    }

    public static String g() {
        return "a6_2.g";
    }

    public static String h() {
        return "a6_2.h";
    }

    public static String i() {
        return "a6_2.i";
    }

    public static String j() {
        return "a6_2.j";
    }

    public static String k() {
        return "a6_2.k";
    }

    public static String l() {
        return "a6_2.l";
    }

    public static String m() {
        return "a6_2.m";
    }

    public static String n() {
        return "a6_2.n";
    }

    public static String u() {
        return "a6_2.u";
    }
}
