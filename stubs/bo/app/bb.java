// Stand-in for the Braze SDK's internal class bo.app.bb (the SDK is not in this build).
package bo.app;

public class bb {
    public static String a() {
        return "bb.a";
    }

    public static String b() {
        return "bb.b";
    }

    public static String c() {
        return "bb.c";
    }
}
