/*
 * Routes accessibility clicks on the controls of an IAB consent screen to the matching fragment
 * behaviour, with the delegate type choosing the control. Types 0 and 1 hand a navigation code to
 * the preference center. Types 2 and 3 drive the consent controls, which are either checkboxes or
 * an on/off pair of buttons, depending on the fragment's checkbox mode. Type 4 opens the
 * illustration details dialog, type 5 runs the secondary action and all other types run the
 * primary action. Any action other than a click goes to the platform's default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import logging.FlagLogger;

import org.json.JSONObject;

public final class ConsentOptionAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int type;
    public final IabConsentFragment fragment;

    public ConsentOptionAccessibilityDelegate(IabConsentFragment iabConsentFragment, int type) {
        this.type = type;
        this.fragment = iabConsentFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.type) {
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                break;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                break;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        boolean handled;
        switch (this.type) {
            case 0:
                if (action == 16) {
                    // The preference center fragment is used without a null check, so it must be
                    // set before a click reaches types 0 and 1.
                    TvPreferenceCenterFragment preferenceCenterFragment = this.fragment.preferenceCenterFragment;
                    preferenceCenterFragment.handleKeyNavigation(17);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            case 1:
                if (action == 16) {
                    TvPreferenceCenterFragment preferenceCenterFragment2 = this.fragment.preferenceCenterFragment;
                    preferenceCenterFragment2.handleKeyNavigation(18);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            case 2:
                if (action == 16) {
                    IabConsentFragment iabConsentFragment = this.fragment;
                    // In checkbox mode a click toggles the box and reports the new state. For
                    // example, an unchecked box becomes checked and updateConsent(true) is called.
                    if (iabConsentFragment.isCheckboxMode) {
                        CompoundButton compoundButton = iabConsentFragment.consentCheckbox;
                        boolean newState = compoundButton.isChecked() ^ true;
                        CompoundButton compoundButton2 = iabConsentFragment.consentCheckbox;
                        compoundButton2.setChecked(newState);
                        FlagLogger.log(3, "updateStatusForConsentCheckBox: ", iabConsentFragment.logTag, newState);
                        iabConsentFragment.updateConsent(newState);
                    } else {
                        CompoundButton compoundButton3 = iabConsentFragment.consentOnButton;
                        // In button mode the on button acts like a radio option. If it is already
                        // checked nothing changes, though the click is still reported as handled.
                        // Otherwise consent is set to true and the off button is cleared, so only
                        // one option shows as selected.
                        if (!compoundButton3.isChecked()) {
                            iabConsentFragment.updateConsent(true);
                            CompoundButton compoundButton4 = iabConsentFragment.consentOnButton;
                            compoundButton4.setChecked(true);
                            CompoundButton compoundButton5 = iabConsentFragment.consentOffButton;
                            compoundButton5.setChecked(false);
                        }
                    }
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            case 3:
                if (action == 16) {
                    IabConsentFragment iabConsentFragment2 = this.fragment;
                    if (iabConsentFragment2.isCheckboxMode) {
                        // In checkbox mode type 3 toggles only the secondary checkbox and makes no
                        // consent update call itself.
                        CompoundButton compoundButton6 = iabConsentFragment2.secondaryCheckbox;
                        CompoundButton compoundButton7 = iabConsentFragment2.secondaryCheckbox;
                        compoundButton6.setChecked(!compoundButton7.isChecked());
                    } else {
                        CompoundButton compoundButton8 = iabConsentFragment2.consentOffButton;
                        // Mirrors the on button: the off option, when not already checked, sets
                        // consent to false and swaps which button is checked.
                        if (!compoundButton8.isChecked()) {
                            iabConsentFragment2.updateConsent(false);
                            CompoundButton compoundButton9 = iabConsentFragment2.consentOnButton;
                            compoundButton9.setChecked(false);
                            CompoundButton compoundButton10 = iabConsentFragment2.consentOffButton;
                            compoundButton10.setChecked(true);
                        }
                    }
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            case 4:
                if (action == 16) {
                    IabConsentFragment iabConsentFragment3 = this.fragment;
                    FragmentManager childFragmentManager = iabConsentFragment3.getChildFragmentManager();
                    Fragment existingFragment = childFragmentManager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG");
                    handled = true;
                    // The tag lookup stops a repeated click from stacking a second details dialog
                    // while one is already added; in that case the click is simply consumed.
                    if (existingFragment == null || !existingFragment.isAdded()) {
                        TvIllustrationDetailFragment tvIllustrationDetailFragment = new TvIllustrationDetailFragment();
                        // The data utilities and group JSON are handed over before show is called.
                        tvIllustrationDetailFragment.pcDataUtils = iabConsentFragment3.pcDataUtils;
                        JSONObject jSONObject = iabConsentFragment3.groupJson;
                        // A null group JSON leaves the new dialog's group field untouched.
                        if (jSONObject != null) {
                            // refresh only if a group was already shown
                            boolean hadGroup = tvIllustrationDetailFragment.v != null;
                            tvIllustrationDetailFragment.v = jSONObject;
                            if (hadGroup) {
                                tvIllustrationDetailFragment.r();
                            }
                        }
                        tvIllustrationDetailFragment.show(childFragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                    }
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            case 5:
                if (action == 16) {
                    this.fragment.handleSecondaryAction();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            // The default branch covers every type outside 0 to 5, negatives included, and runs
            // the primary action.
            default:
                if (action == 16) {
                    this.fragment.handlePrimaryAction();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
        }
    }
}
