// Stand-in for the Braze SDK's internal class bo.app.q5 (the SDK is not in this build).
package bo.app;

import kotlin.jvm.internal.Ref;

public class q5_2 {
    public static String a() {
        return "q5_2.a";
    }

    public static String a(Ref.ObjectRef first, Ref.ObjectRef second) {
        return "q5_2.a " + first + " " + second;
    }

    public static String a(String text) {
        return "q5_2.a " + text;
    }

    public static String a(q5_2 owner) {
        return "q5_2.a " + owner;
    }

    public static String b(String text) {
        return "q5_2.b " + text;
    }

    public static String b(q5_2 owner) {
        return "q5_2.b " + owner;
    }

    public static String c(String text) {
        return "q5_2.c " + text;
    }

    public static String c(q5_2 owner) {
        return "q5_2.c " + owner;
    }

    public static String d(String text) {
        return "q5_2.d " + text;
    }

    public static String d(q5_2 owner) {
        return "q5_2.d " + owner;
    }
}
