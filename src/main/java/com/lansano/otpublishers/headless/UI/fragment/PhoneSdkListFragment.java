/*
 * Declares a dialog fragment whose only member lazily fetches an SdkListViewModel scoped to this
 * fragment.
 */
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.UI.viewmodel.SdkListViewModel;

import dialogs.BaseDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The phone SDK list's dialog. The app shows the TV screens, so the phone screen itself is not
 * here: this holds its state (r), which its "all" switch sets.
 */
public class PhoneSdkListFragment extends BaseDialogFragment {
    /**
     * The provider runs on first access only, and every later read returns the same view model,
     * which ViewModelProvider keeps across configuration changes.
     */
    public final Lazy<SdkListViewModel> r = LazyKt.lazy(() -> new ViewModelProvider(this).get(SdkListViewModel.class));
}
