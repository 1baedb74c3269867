// Stand-in for the Braze SDK's internal class bo.app.f1 (the SDK is not in this build).
package bo.app;

public class f1_2 {
    public static String a() {
        return "f1_2.a";
    }

    public static String a(f1_2 owner, String text) {
        return "f1_2.a " + owner + " " + text;
    }

    public static String a(long value) {
        return "f1_2.a " + value;
    }

    public static String b() {
        return "f1_2.b";
    }
}
