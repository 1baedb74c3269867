// Stand-in for the Braze SDK's internal class bo.app.e5 (the SDK is not in this build).
package bo.app;

public class e5 {
    public static String a() {
        return "e5.a";
    }
}
