// Stand-in for the Braze SDK's internal class bo.app.bc (the SDK is not in this build).
package bo.app;

public class bc {
    public static String a(a8 source) {
        return "bc.a " + source;
    }

    public static String d() {
        return "bc.d";
    }
}
