// Stand-in for the Braze SDK's internal class bo.app.u4 (the SDK is not in this build).
package bo.app;

public class u4_2 {
    public static String a() {
        return "u4_2.a";
    }
}
