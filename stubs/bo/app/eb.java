// Stand-in for the Braze SDK's internal class bo.app.eb (the SDK is not in this build).
package bo.app;

public class eb {
    public static String b() {
        return "eb.b";
    }

    public static String b(long value, gb source) {
        return "eb.b " + value + " " + source;
    }

    public static String d() {
        return "eb.d";
    }

    public static String e() {
        return "eb.e";
    }

    public static String g() {
        return "eb.g";
    }

    public static String i() {
        return "eb.i";
    }
}
