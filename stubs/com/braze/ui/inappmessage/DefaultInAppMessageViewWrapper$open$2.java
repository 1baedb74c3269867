// Stand-in for the Braze SDK's DefaultInAppMessageViewWrapper$open$2 class (the SDK is not in this
// build).
package com.braze.ui.inappmessage;

import android.view.ViewGroup;

public class DefaultInAppMessageViewWrapper$open$2 {
    public static void b(DefaultInAppMessageViewWrapper wrapper, ViewGroup parent) {
    }
}
