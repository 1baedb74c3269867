// Stand-in for the Braze SDK's internal class bo.app.q6 (the SDK is not in this build).
package bo.app;

public class q6_2 {
    public static String m() {
        return "q6_2.m";
    }

    public static String n() {
        return "q6_2.n";
    }

    public static String o() {
        return "q6_2.o";
    }
}
