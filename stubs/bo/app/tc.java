// Stand-in for the Braze SDK's internal class bo.app.tc (the SDK is not in this build).
package bo.app;

public class tc {
    public static String b() {
        return "tc.b";
    }
}
