// Stand-in for the Braze SDK's internal class bo.app.ra (the SDK is not in this build).
package bo.app;

public class ra {
    public static String a() {
        return "ra.a";
    }
}
