// Stand-in for the Braze SDK's internal class bo.app.u3 (the SDK is not in this build).
package bo.app;

public class u3_2 {
    public static String a() {
        return "u3_2.a";
    }

    public static String b() {
        return "u3_2.b";
    }
}
