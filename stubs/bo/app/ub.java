// Stand-in for the Braze SDK's internal class bo.app.ub (the SDK is not in this build).
package bo.app;

public class ub {
    public static void a(ub owner, vb event) {
    }

    public static void a(ub owner, wa event) {
    }

    public static String a(vb first, qb second) {
        return "ub.a " + first + " " + second;
    }

    public static String b() {
        return "ub.b";
    }

    public static String d() {
        return "ub.d";
    }

    public static String e() {
        return "ub.e";
    }

    public static String f() {
        return "ub.f";
    }

    public static String h() {
        return "ub.h";
    }

    public static String j() {
        return "ub.j";
    }
}
