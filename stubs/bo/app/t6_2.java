// Stand-in for the Braze SDK's internal class bo.app.t6 (the SDK is not in this build).
package bo.app;

public class t6_2 {
    public static String e(String text) {
        return "t6_2.e " + text;
    }

    public static String f(String text) {
        return "t6_2.f " + text;
    }
}
