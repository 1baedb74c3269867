// Stand-in for the Braze SDK's internal class bo.app.b4 (the SDK is not in this build).
package bo.app;

public class b4_2 {
    public static String a() {
        return "b4_2.a";
    }

    public static String b() {
        return "b4_2.b";
    }

    public static String c() {
        return "b4_2.c";
    }
}
