/*
 * Bundles what one data load needs in final fields fixed at construction: the Helper that loads, a
 * label, the SDK instance, the OTCallback to notify when loading ends, and a kind number. It has
 * no logic of its own, so readers use the fields directly.
 */
package loader;

import com.lansano.otpublishers.headless.Internal.Helper.Helper;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/** A data load of a TV screen: the loader, a label, the SDK and the callback told when it ends. */
public final class DataLoadedCallback {
    public final Helper helper;
    public final String label;
    public final OTPublishersHeadlessSDK sdk;
    public final OTCallback callback;
    public final int kind;

    public DataLoadedCallback(Helper helper, String label, OTPublishersHeadlessSDK sdk, OTCallback callback, int kind) {
        this.helper = helper;
        this.label = label;
        this.sdk = sdk;
        this.callback = callback;
        this.kind = kind;
    }
}
