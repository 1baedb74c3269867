// Stand-in for the Braze SDK's internal class bo.app.w6 (the SDK is not in this build).
package bo.app;

public class w6_2 {
    public static String b() {
        return "w6_2.b";
    }

    public static String b(String text) {
        return "w6_2.b " + text;
    }

    public static String c() {
        return "w6_2.c";
    }

    public static String d() {
        return "w6_2.d";
    }

    public static String d(String text) {
        return "w6_2.d " + text;
    }

    public static String e() {
        return "w6_2.e";
    }

    public static String f() {
        return "w6_2.f";
    }

    public static String g() {
        return "w6_2.g";
    }

    public static String h() {
        return "w6_2.h";
    }

    public static String i() {
        return "w6_2.i";
    }

    public static String j() {
        return "w6_2.j";
    }

    public static String k() {
        return "w6_2.k";
    }
}
