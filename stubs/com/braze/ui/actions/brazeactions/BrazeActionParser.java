// Stand-in for the Braze SDK's BrazeActionParser class (the SDK is not in this build).
package com.braze.ui.actions.brazeactions;

import android.net.Uri;

import com.braze.enums.Channel;

public class BrazeActionParser {
    public static String j(Channel channel, Uri uri) {
        return "BrazeActionParser.j " + channel + " " + uri;
    }
}
