// Stand-in for the Braze SDK's internal class bo.app.q9 (the SDK is not in this build).
package bo.app;

public class q9 {
    public static String a(String text) {
        return "q9.a " + text;
    }

    public static String b() {
        return "q9.b";
    }

    public static String c(String text) {
        return "q9.c " + text;
    }
}
