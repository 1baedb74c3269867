// Stand-in for the Braze SDK's DefaultInAppMessageViewWrapper class (the SDK is not in this build).
package com.braze.ui.inappmessage;

public class DefaultInAppMessageViewWrapper {
}
