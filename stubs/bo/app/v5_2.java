// Stand-in for the Braze SDK's internal class bo.app.v5 (the SDK is not in this build).
package bo.app;

public class v5_2 {
    public static String a(gb source, long value) {
        return "v5_2.a " + source + " " + value;
    }

    public static String a(v5_2 owner, long value) {
        return "v5_2.a " + owner + " " + value;
    }

    public static String b(v5_2 owner, long value) {
        return "v5_2.b " + owner + " " + value;
    }

    public static String c(v5_2 owner, long value) {
        return "v5_2.c " + owner + " " + value;
    }

    public static String d(v5_2 owner, long value) {
        return "v5_2.d " + owner + " " + value;
    }
}
