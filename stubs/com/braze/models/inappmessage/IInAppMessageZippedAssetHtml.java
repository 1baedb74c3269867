// Stand-in for the Braze SDK's IInAppMessageZippedAssetHtml interface (not in this build).
package com.braze.models.inappmessage;

public interface IInAppMessageZippedAssetHtml {
}
