// Stand-in for the Braze SDK's internal class bo.app.y4 (the SDK is not in this build).
package bo.app;

public class y4_2 {
    public static String a(d7_2 source) {
        return "y4_2.a " + source;
    }
}
