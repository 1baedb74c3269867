/*
 * Declares a dialog fragment whose only member lazily fetches a VendorListViewModel scoped to this
 * fragment.
 */
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel;

import dialogs.BaseDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The phone vendor list's dialog. The app shows the TV screens, so the phone screen itself is not
 * here: this holds its state (r), which its vendor details and "all" switch refresh.
 */
public class PhoneVendorListFragment extends BaseDialogFragment {
    /**
     * The provider runs on first access only, and later reads return the same view model, which
     * outlives configuration changes because the fragment's ViewModelStore holds it.
     */
    public final Lazy<VendorListViewModel> r = LazyKt.lazy(() -> new ViewModelProvider(this).get(VendorListViewModel.class));
}
