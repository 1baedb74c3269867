package com.lansano.otpublishers.headless.UI.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.UI.viewmodel.e_2;

import dialogs.BaseDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The phone SDK list's dialog. The app shows the TV screens, so the phone screen itself is not
 * here: this holds its state (r), which its "all" switch sets.
 */
public class p_2 extends BaseDialogFragment {
    public final Lazy<e_2> r = LazyKt.lazy(() -> new ViewModelProvider(this).get(e_2.class));
}
