// Stand-in for the Braze SDK's internal class bo.app.m6 (the SDK is not in this build).
package bo.app;

public class m6_2 {
    public static String a(long value) {
        return "m6_2.a " + value;
    }
}
