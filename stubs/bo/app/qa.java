// Stand-in for the Braze SDK's internal class bo.app.qa (the SDK is not in this build).
package bo.app;

public class qa {
    public static String m() {
        return "qa.m";
    }

    public static String n() {
        return "qa.n";
    }
}
