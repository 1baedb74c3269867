// Stand-in for the Braze SDK's internal class bo.app.rd (the SDK is not in this build).
package bo.app;

public class rd {
    public static String a() {
        return "rd.a";
    }

    public static String a(String text) {
        return "rd.a " + text;
    }

    public static String a(h8 request) {
        return "rd.a " + request;
    }

    public static String a(h8 source, String text) {
        return "rd.a " + source + " " + text;
    }

    public static String c(String text) {
        return "rd.c " + text;
    }
}
