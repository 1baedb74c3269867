/*
 * Holds the phone SDK list's state across configuration changes: a LiveData list that observers
 * watch, plus plain fields callers fill in. d re-emits the current list so that observers redraw.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.SdkItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The state of the phone SDK list: the SDK (f), the SDKs shown (t), their ids (p), the ids by
 * their purpose group (q) and the groups of the SDKs (n).
 */
public final class SdkListViewModel extends ViewModel {
    public OTPublishersHeadlessSDK f;
    public final MutableLiveData<List<SdkItem>> t = new MutableLiveData<>();
    public final ArrayList<String> p = new ArrayList<>();
    public final LinkedHashMap<String, ArrayList<String>> q = new LinkedHashMap<>();
    public SdkGroups n;

    /** Has the list show its SDKs again, after a consent change. */
    public void d() {
        // LiveData does not compare values, so setting the same list again still notifies active
        // observers. With no list set yet, it emits null.
        t.setValue(t.getValue());
    }
}
