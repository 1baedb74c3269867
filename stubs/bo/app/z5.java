// Stand-in for the Braze SDK's internal class bo.app.z5 (the SDK is not in this build).
package bo.app;

public class z5 {
    public static String b(d7_2 source) {
        return "z5.b " + source;
    }
}
