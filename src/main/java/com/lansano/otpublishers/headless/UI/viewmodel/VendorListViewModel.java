/*
 * Keeps the vendor type to show in LiveData and the search text in a plain field; f re-emits the
 * type so observers rebuild the list.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/**
 * The state of the phone vendor list: the SDK (h), the vendor type shown (l: "iab", "google" or
 * "general") and the search text (g).
 */
public final class VendorListViewModel extends ViewModel {
    public OTPublishersHeadlessSDK h;
    public final MutableLiveData<String> l = new MutableLiveData<>();
    public String g = "";

    /** Has the list show the vendors of its type again, after a consent or search change. */
    public void f() {
        // Re-setting the same value still notifies observers, and a type never set is emitted as
        // null.
        l.setValue(l.getValue());
    }
}
