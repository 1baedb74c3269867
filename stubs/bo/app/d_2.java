// Stand-in for the Braze SDK's internal class bo.app.d (the SDK is not in this build).
package bo.app;

public class d_2 {
    public static String b() {
        return "d_2.b";
    }
}
