// Stand-in for the Braze SDK's internal class bo.app.he (the SDK is not in this build).
package bo.app;

public class he {
    public static String a(he owner, d8 source) {
        return "he.a " + owner + " " + source;
    }
}
