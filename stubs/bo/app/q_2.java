// Stand-in for the Braze SDK's internal class bo.app.q (the SDK is not in this build).
package bo.app;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.models.Banner;

import java.util.List;

public class q_2 {
    public static String a(long value) {
        return "q_2.a " + value;
    }

    public static void a(q_2 owner, BrazeUserChangeEvent event) {
    }

    public static String a(q_2 owner, List list) {
        return "q_2.a " + owner + " " + list;
    }

    public static void a(q_2 owner, s_2 event) {
    }

    public static void a(q_2 owner, t_2 event) {
    }

    public static void a(q_2 owner, w2_2 event) {
    }

    public static void a(q_2 owner, wa event) {
    }

    public static String c() {
        return "q_2.c";
    }

    public static String c(Banner banner) {
        return "q_2.c " + banner;
    }

    public static String d(Banner banner) {
        return "q_2.d " + banner;
    }

    public static String e() {
        return "q_2.e";
    }

    public static String e(String text) {
        return "q_2.e " + text;
    }

    public static String f() {
        return "q_2.f";
    }

    public static String g() {
        return "q_2.g";
    }

    public static String h() {
        return "q_2.h";
    }

    public static String j() {
        return "q_2.j";
    }
}
