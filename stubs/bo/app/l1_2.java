// Stand-in for the Braze SDK's internal class bo.app.l1 (the SDK is not in this build).
package bo.app;

public class l1_2 {
    public static String b(d7_2 source) {
        return "l1_2.b " + source;
    }

    public static String b(long value) {
        return "l1_2.b " + value;
    }

    public static String c(d7_2 source) {
        return "l1_2.c " + source;
    }

    public static String d(d7_2 source) {
        return "l1_2.d " + source;
    }

    public static String e(d7_2 source) {
        return "l1_2.e " + source;
    }

    public static String f(d7_2 source) {
        return "l1_2.f " + source;
    }
}
