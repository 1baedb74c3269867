// Stand-in for the Braze SDK's internal class bo.app.c (the SDK is not in this build).
package bo.app;

public class c_2 {
    public static String b() {
        return "c_2.b";
    }
}
