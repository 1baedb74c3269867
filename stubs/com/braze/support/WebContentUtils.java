// Stand-in for the Braze SDK's WebContentUtils class (the SDK is not in this build).
package com.braze.support;

import java.io.File;

public class WebContentUtils {
    public static String j(File file, String text) {
        return "WebContentUtils.j " + file + " " + text;
    }
}
