// Stand-in for the Braze SDK's internal class bo.app.d6 (the SDK is not in this build).
package bo.app;

public class d6_2 {
    public static String a(Class type, d6_2 owner) {
        return "d6_2.a " + type + " " + owner;
    }

    public static String b() {
        return "d6_2.b";
    }

    public static String b(Class type) {
        return "d6_2.b " + type;
    }

    public static String b(Class type, d6_2 owner) {
        return "d6_2.b " + type + " " + owner;
    }

    public static String c(Class type) {
        return "d6_2.c " + type;
    }

    public static String c(Class type, Object value) {
        return "d6_2.c " + type + " " + value;
    }

    public static String d(Class type) {
        return "d6_2.d " + type;
    }

    public static String d(Class type, Object value) {
        return "d6_2.d " + type + " " + value;
    }

    public static String e(Class type, Object value) {
        return "d6_2.e " + type + " " + value;
    }
}
