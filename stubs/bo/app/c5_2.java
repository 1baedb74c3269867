// Stand-in for the Braze SDK's internal class bo.app.c5 (the SDK is not in this build).
package bo.app;

public class c5_2 {
    public static String m() {
        return "c5_2.m";
    }
}
