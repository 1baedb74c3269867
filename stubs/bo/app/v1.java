// Stand-in for the Braze SDK's internal class bo.app.v1 (the SDK is not in this build).
package bo.app;

public class v1 {
    public static String a() {
        return "v1.a";
    }
}
