package com.lansano.otpublishers.headless.UI.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.UI.viewmodel.f_2;

import dialogs.BaseDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The phone vendor list's dialog. The app shows the TV screens, so the phone screen itself is not
 * here: this holds its state (r), which its vendor details and "all" switch refresh.
 */
public class A_2 extends BaseDialogFragment {
    public final Lazy<f_2> r = LazyKt.lazy(() -> new ViewModelProvider(this).get(f_2.class));
}
