// Stand-in for the Braze SDK's DefaultBrazeImageLoader class (the SDK is not in this build).
package com.braze.images;

import android.net.Uri;

import java.util.Map;

public class DefaultBrazeImageLoader {
    public static String b(String text, DefaultBrazeImageLoader owner) {
        return "DefaultBrazeImageLoader.b " + text + " " + owner;
    }

    public static String d(Map.Entry entry, Uri uri) {
        return "DefaultBrazeImageLoader.d " + entry + " " + uri;
    }
}
