// Stand-in for the Braze SDK's BackgroundInAppMessagePreparer class (the SDK is not in this build).
package com.braze.ui.inappmessage.utils;

import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml;

public class BackgroundInAppMessagePreparer {
    public static String a(IInAppMessageZippedAssetHtml message, String text) {
        return "BackgroundInAppMessagePreparer.a " + message + " " + text;
    }
}
