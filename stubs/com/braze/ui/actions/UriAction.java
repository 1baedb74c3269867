// Stand-in for the Braze SDK's UriAction class (the SDK is not in this build).
package com.braze.ui.actions;

import android.net.Uri;
import android.os.Bundle;

public class UriAction {
    public static String g(Uri uri, Bundle bundle) {
        return "UriAction.g " + uri + " " + bundle;
    }
}
