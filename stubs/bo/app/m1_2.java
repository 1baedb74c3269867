// Stand-in for the Braze SDK's internal class bo.app.m1 (the SDK is not in this build).
package bo.app;

public class m1_2 {
    public static String a(long value) {
        return "m1_2.a " + value;
    }

    public static String a(long first, long second, long third) {
        return "m1_2.a " + first + " " + second + " " + third;
    }
}
