// Stand-in for the Braze SDK's internal class bo.app.w1 (the SDK is not in this build).
package bo.app;

public class w1 {
    public static String a(l9 source) {
        return "w1.a " + source;
    }

    public static String a(long value) {
        return "w1.a " + value;
    }

    public static String b() {
        return "w1.b";
    }

    public static String b(l9 source) {
        return "w1.b " + source;
    }

    public static String c() {
        return "w1.c";
    }

    public static String c(l9 source) {
        return "w1.c " + source;
    }

    public static String d(l9 source) {
        return "w1.d " + source;
    }

    public static String e() {
        return "w1.e";
    }

    public static String e(l9 source) {
        return "w1.e " + source;
    }

    public static String j() {
        return "w1.j";
    }

    public static String m() {
        return "w1.m";
    }
}
