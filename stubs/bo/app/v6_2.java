// Stand-in for the Braze SDK's internal class bo.app.v6 (the SDK is not in this build).
package bo.app;

public class v6_2 {
    public static String b(String text) {
        return "v6_2.b " + text;
    }
}
