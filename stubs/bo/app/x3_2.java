// Stand-in for the Braze SDK's internal class bo.app.x3 (the SDK is not in this build).
package bo.app;

public class x3_2 {
    public static void a(x3_2 owner, ad event) {
    }

    public static void a(x3_2 owner, yc event) {
    }

    public static String c(long value) {
        return "x3_2.c " + value;
    }

    public static String j() {
        return "x3_2.j";
    }
}
