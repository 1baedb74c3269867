// Stand-in for the Braze SDK's internal class bo.app.h5 (the SDK is not in this build).
package bo.app;

public class h5_2 {
    public static String a(String text, h5_2 owner) {
        return "h5_2.a " + text + " " + owner;
    }
}
