// Stand-in for the Braze SDK's internal class bo.app.b (the SDK is not in this build).
package bo.app;

public class b_2 {
    public static String a(b_2 owner) {
        return "b_2.a " + owner;
    }

    public static String b() {
        return "b_2.b";
    }

    public static String b(b_2 owner) {
        return "b_2.b " + owner;
    }
}
