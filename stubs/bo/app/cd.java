// Stand-in for the Braze SDK's internal class bo.app.cd (the SDK is not in this build).
package bo.app;

public class cd {
    public static String b() {
        return "cd.b";
    }

    public static String c() {
        return "cd.c";
    }

    public static String d() {
        return "cd.d";
    }
}
