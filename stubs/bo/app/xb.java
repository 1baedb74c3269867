// Stand-in for the Braze SDK's internal class bo.app.xb (the SDK is not in this build).
package bo.app;

public class xb {
    public static String a(a8 source) {
        return "xb.a " + source;
    }
}
