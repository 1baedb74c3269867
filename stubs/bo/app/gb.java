// Stand-in for the Braze SDK's internal class bo.app.gb (the SDK is not in this build).
package bo.app;

public class gb {
    public static String a(gb owner, hb source, long timestamp) {
        return "gb.a " + owner + " " + source + " " + timestamp;
    }

    public static String a(gb owner, long value) {
        return "gb.a " + owner + " " + value;
    }
}
