// Stand-in for the Braze SDK's internal class bo.app.rc (the SDK is not in this build).
package bo.app;

public class rc {
    public static String O() {
        return "rc.O";
    }

    public static String P() {
        return "rc.P";
    }

    public static String Q() {
        return "rc.Q";
    }

    public static String R() {
        return "rc.R";
    }

    public static String S() {
        return "rc.S";
    }

    public static String a(String text, String version) {
        return "rc.a " + text + " " + version;
    }

    public static String b() {
        return "rc.b";
    }

    public static String c() {
        return "rc.c";
    }

    public static String h() {
        return "rc.h";
    }

    public static String x() {
        return "rc.x";
    }
}
