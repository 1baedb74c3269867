// Stand-in for the Braze SDK's ViewUtils class (the SDK is not in this build).
package com.braze.ui.support;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static String c() {
        return "ViewUtils.c";
    }

    public static String d() {
        return "ViewUtils.d";
    }

    public static String e() {
        return "ViewUtils.e";
    }

    public static String f(View view, ViewGroup viewGroup) {
        return "ViewUtils.f " + view + " " + viewGroup;
    }

    public static String g() {
        return "ViewUtils.g";
    }

    public static String h() {
        return "ViewUtils.h";
    }
}
