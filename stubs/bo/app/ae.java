// Stand-in for the Braze SDK's internal class bo.app.ae (the SDK is not in this build).
package bo.app;

public class ae {
    public static String a() {
        return "ae.a";
    }

    public static String a(long first, long second) {
        return "ae.a " + first + " " + second;
    }

    public static String a(long first, long second, long third) {
        return "ae.a " + first + " " + second + " " + third;
    }
}
