// Stand-in for the Braze SDK's internal class bo.app.u (the SDK is not in this build).
package bo.app;

public class u_2 {
    public static String h() {
        return "u_2.h";
    }

    public static String m() {
        return "u_2.m";
    }

    public static String n() {
        return "u_2.n";
    }
}
