// Stand-in for the Braze SDK's internal class bo.app.u1 (the SDK is not in this build).
package bo.app;

public class u1_2 {
    public static String a() {
        return "u1_2.a";
    }
}
