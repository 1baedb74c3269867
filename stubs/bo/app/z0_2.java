// Stand-in for the Braze SDK's internal class bo.app.z0 (the SDK is not in this build).
package bo.app;

public class z0_2 {
    public static String b(String text, String[] texts) {
        return "z0_2.b " + text + " " + texts;
    }

    public static String b(String text, gd source) {
        return "z0_2.b " + text + " " + source;
    }

    public static String b(long value) {
        return "z0_2.b " + value;
    }

    public static String d(String text) {
        return "z0_2.d " + text;
    }

    public static String f(String text) {
        return "z0_2.f " + text;
    }

    public static String h(String text) {
        return "z0_2.h " + text;
    }

    public static String j(String text) {
        return "z0_2.j " + text;
    }

    public static String l(String text) {
        return "z0_2.l " + text;
    }

    public static String n(String text) {
        return "z0_2.n " + text;
    }

    public static String p(String text) {
        return "z0_2.p " + text;
    }
}
