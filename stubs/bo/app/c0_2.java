// Stand-in for the Braze SDK's internal class bo.app.c0 (the SDK is not in this build).
package bo.app;

public class c0_2 {
    public static String a() {
        return "c0_2.a";
    }

    public static String b() {
        return "c0_2.b";
    }
}
