// Stand-in for the Braze SDK's internal class bo.app.a4 (the SDK is not in this build).
package bo.app;

public class a4_2 {
    public static String a() {
        return "a4_2.a";
    }
}
