// Stand-in for the Braze SDK's internal class bo.app.t1 (the SDK is not in this build).
package bo.app;

public class t1_2 {
    public static String a() {
        return "t1_2.a";
    }
}
