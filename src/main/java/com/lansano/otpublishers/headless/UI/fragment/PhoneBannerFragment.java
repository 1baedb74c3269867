package com.lansano.otpublishers.headless.UI.fragment;

import dialogs.BaseDialogFragment;

/** The phone consent banner's dialog. The app shows the TV screens, so the phone screen itself is not here. */
public class PhoneBannerFragment extends BaseDialogFragment {
}
