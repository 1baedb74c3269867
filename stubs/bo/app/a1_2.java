// Stand-in for the Braze SDK's internal class bo.app.a1 (the SDK is not in this build).
package bo.app;

public class a1_2 {
    public static String b() {
        return "a1_2.b";
    }
}
