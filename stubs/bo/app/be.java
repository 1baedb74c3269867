// Stand-in for the Braze SDK's internal class bo.app.be (the SDK is not in this build).
package bo.app;

public class be {
    public static String a(long value) {
        return "be.a " + value;
    }
}
