// Stand-in for the Braze SDK's internal class bo.app.sd (the SDK is not in this build).
package bo.app;

import java.util.Map;

public class sd {
    public static String a(String text) {
        return "sd.a " + text;
    }

    public static String a(String text, Map map) {
        return "sd.a " + text + " " + map;
    }

    public static String b(String text) {
        return "sd.b " + text;
    }

    public static String b(h8 request) {
        return "sd.b " + request;
    }

    public static String c(String text) {
        return "sd.c " + text;
    }

    public static String c(h8 request) {
        return "sd.c " + request;
    }

    public static String d(String text) {
        return "sd.d " + text;
    }

    public static String e(String text) {
        return "sd.e " + text;
    }
}
