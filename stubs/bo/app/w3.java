// Stand-in for the Braze SDK's internal class bo.app.w3 (the SDK is not in this build).
package bo.app;

public class w3 {
    public static String a() {
        return "w3.a";
    }
}
