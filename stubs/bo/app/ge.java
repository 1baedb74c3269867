// Stand-in for the Braze SDK's internal class bo.app.ge (the SDK is not in this build).
package bo.app;

public class ge {
    public static String b(h8 request) {
        return "ge.b " + request;
    }

    public static String c(h8 request) {
        return "ge.c " + request;
    }

    public static String d(h8 request) {
        return "ge.d " + request;
    }
}
