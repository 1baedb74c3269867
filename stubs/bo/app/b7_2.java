// Stand-in for the Braze SDK's internal class bo.app.b7 (the SDK is not in this build).
package bo.app;

public class b7_2 {
    public static String a(ib source) {
        return "b7_2.a " + source;
    }
}
