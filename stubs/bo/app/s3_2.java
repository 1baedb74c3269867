// Stand-in for the Braze SDK's internal class bo.app.s3 (the SDK is not in this build).
package bo.app;

public class s3_2 {
    public static String a(gb first, long timestamp, gb second) {
        return "s3_2.a " + first + " " + timestamp + " " + second;
    }

    public static String a(y3_2 first, gb second) {
        return "s3_2.a " + first + " " + second;
    }
}
