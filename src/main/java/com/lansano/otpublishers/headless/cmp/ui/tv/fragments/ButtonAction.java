/*
 * Wraps one preference center button as a no-argument Kotlin lambda whose invoke runs the action
 * chosen by type and always returns Boolean.TRUE. Types 0, 1 and 2, and every type other than 3
 * and 4, forward a fixed action code to the fragment's listener. Types 3 and 4 save and close the
 * preference center through the host activity, passing a reason string.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ButtonAction extends Lambda implements Function0 {
    public final int type;
    public final TvPreferenceCenterFragment fragment;

    public ButtonAction(TvPreferenceCenterFragment tvPreferenceCenterFragment, int type) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.type = type;
        this.fragment = tvPreferenceCenterFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                TvMainFragment tvMainFragment = this.fragment.listener;
                // A null listener makes the click a no-op.
                if (tvMainFragment != null) {
                    tvMainFragment.onAction(21);
                }
                return Boolean.TRUE;
            case 1:
                TvMainFragment tvMainFragment2 = this.fragment.listener;
                if (tvMainFragment2 != null) {
                    tvMainFragment2.onAction(22);
                }
                return Boolean.TRUE;
            case 2:
                TvMainFragment tvMainFragment3 = this.fragment.listener;
                if (tvMainFragment3 != null) {
                    tvMainFragment3.onAction(14);
                }
                return Boolean.TRUE;
            case 3:
                TvPreferenceCenterFragment tvPreferenceCenterFragment2 = this.fragment;
                // getActivity returns null once the fragment is detached, so a late click saves
                // nothing.
                FragmentActivity activity = tvPreferenceCenterFragment2.getActivity();
                if (activity != null) {
                    // The two saving types differ only in the reason string passed along: continue
                    // without accepting for type 3, close for type 4.
                    android.support.v4.media.session.e_2.saveAndDismiss(activity, tvPreferenceCenterFragment2.headlessSdk, tvPreferenceCenterFragment2.eventListener, "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING", TVDataStore.getInstance());
                }
                return Boolean.TRUE;
            case 4:
                TvPreferenceCenterFragment tvPreferenceCenterFragment3 = this.fragment;
                FragmentActivity activity2 = tvPreferenceCenterFragment3.getActivity();
                if (activity2 != null) {
                    android.support.v4.media.session.e_2.saveAndDismiss(activity2, tvPreferenceCenterFragment3.headlessSdk, tvPreferenceCenterFragment3.eventListener, "PREFERENCE_CENTER_CLOSE", TVDataStore.getInstance());
                }
                return Boolean.TRUE;
            default:
                TvMainFragment tvMainFragment4 = this.fragment.listener;
                if (tvMainFragment4 != null) {
                    tvMainFragment4.onAction(23);
                }
                return Boolean.TRUE;
        }
    }
}
