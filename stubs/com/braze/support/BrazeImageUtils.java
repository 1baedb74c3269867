// Stand-in for the Braze SDK's BrazeImageUtils class (the SDK is not in this build).
package com.braze.support;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.net.URL;

public class BrazeImageUtils {
    public static String a() {
        return "BrazeImageUtils.a";
    }

    public static String b(Uri uri, BitmapFactory.Options options) {
        return "BrazeImageUtils.b " + uri + " " + options;
    }

    public static String e() {
        return "BrazeImageUtils.e";
    }

    public static String j(String text, Exception exception) {
        return "BrazeImageUtils.j " + text + " " + exception;
    }

    public static String n() {
        return "BrazeImageUtils.n";
    }

    public static String o() {
        return "BrazeImageUtils.o";
    }

    public static String t(URL url, BitmapFactory.Options options) {
        return "BrazeImageUtils.t " + url + " " + options;
    }

    public static String u() {
        return "BrazeImageUtils.u";
    }

    public static String w() {
        return "BrazeImageUtils.w";
    }
}
