// Stand-in for the Braze SDK's internal class bo.app.sa (the SDK is not in this build).
package bo.app;

public class sa {
    public static String b() {
        return "sa.b";
    }
}
