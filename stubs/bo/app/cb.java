// Stand-in for the Braze SDK's internal class bo.app.cb (the SDK is not in this build).
package bo.app;

public class cb {
    public static String a(eb first, gb second, long timestamp) {
        return "cb.a " + first + " " + second + " " + timestamp;
    }

    public static String a(gb source, long value) {
        return "cb.a " + source + " " + value;
    }

    public static String a(gb first, long timestamp, a8 second) {
        return "cb.a " + first + " " + timestamp + " " + second;
    }
}
