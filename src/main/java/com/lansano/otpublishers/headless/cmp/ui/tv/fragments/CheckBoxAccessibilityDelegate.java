/*
 * Exposes the consent checkboxes of SdkDetailFragment to accessibility services as checkable
 * CheckBox nodes, and lets a screen reader's click change consent. The mode picks the branch in
 * both overrides: mode 0 drives the consent box, or the on box outside toggle mode, and any other
 * mode drives the off box. onInitializeAccessibilityNodeInfo reads the owner's checkbox state each
 * time a node is built. performAccessibilityAction writes both the checkbox and, in most branches,
 * the owner's consent through updateConsent. The owner's checkbox fields must be bound before
 * either method runs.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import checks.ArgumentChecks;
import app.helpers.accessibility.OtSdkHelper;

/**
 * Holds no state beyond the mode and the fragment, so every read and write goes straight to the
 * owner's fields.
 */
public final class CheckBoxAccessibilityDelegate extends View.AccessibilityDelegate {

    /**
     * Selects the branch in both overrides: 0 the consent or on path, any other value the off
     * path.
     */
    public final int mode;
    public final SdkDetailFragment owner;

    public CheckBoxAccessibilityDelegate(SdkDetailFragment sdkDetailFragment, int i) {
        this.mode = i;
        this.owner = sdkDetailFragment;
    }

    /**
     * Builds the node a screen reader announces. After the default fill it adds the click action
     * (16, ACTION_CLICK), marks the node checkable and names it a CheckBox, so the reader speaks
     * it as a checkbox with a state whatever the host's own widget class is.
     */
    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        CompoundButton compoundButton;
        CompoundButton compoundButton2;
        switch (this.mode) {
            case 0:
                ArgumentChecks.checkNotNullParameter(host, "host");
                ArgumentChecks.checkNotNullParameter(info, "info");
                // The default fill runs first so the class name and checked state set below are
                // not replaced by what the host reports.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                info.setCheckable(true);
                info.setClassName("android.widget.CheckBox");
                // The checked state mirrors the owner's consent box at the moment the node is
                // built.
                compoundButton2 = this.owner.consentCheckBox;
                if (compoundButton2 != null) {
                    info.setChecked(compoundButton2.isChecked());
                    return;
                } else {
                    // A null box means the owner's views are not bound; the helper call, or
                    // failing that the throw null, ends in an exception instead of reporting a
                    // wrong state.
                    ArgumentChecks.throwUninitializedPropertyAccessException("consentCheckBox");
                    throw null;
                }
            default:
                ArgumentChecks.checkNotNullParameter(host, "host");
                ArgumentChecks.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                info.setClassName("android.widget.CheckBox");
                info.setCheckable(true);
                // Any mode other than 0 reports the off box, so the on and off controls each
                // announce their own box.
                compoundButton = this.owner.offCheckBox;
                if (compoundButton != null) {
                    info.setChecked(compoundButton.isChecked());
                    return;
                } else {
                    ArgumentChecks.throwUninitializedPropertyAccessException("offCheckBox");
                    throw null;
                }
        }
    }

    /**
     * Handles a click only when the owner has a context, accessibility is reported enabled and the
     * action is 16. In that case it returns true, so the view's own click handling is not also
     * run. Any other action, or a click with accessibility off, goes to the default handling and
     * returns its result.
     */
    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        CompoundButton compoundButton;
        CompoundButton compoundButton2;
        CompoundButton compoundButton3;
        CompoundButton compoundButton4;
        CompoundButton compoundButton5;
        CompoundButton compoundButton6;
        CompoundButton compoundButton7;
        CompoundButton compoundButton8;
        CompoundButton compoundButton9;
        switch (this.mode) {
            case 0:
                ArgumentChecks.checkNotNullParameter(host, "host");
                boolean z = false;
                // The context check comes first so isAccessibilityEnabled is never reached with a
                // null context.
                if (this.owner.context != null && OtSdkHelper.isAccessibilityEnabled(this.owner.context) && action == 16) {
                    z = true;
                    // In toggle mode the single consent box flips, and updateConsent receives the
                    // new value. For example, a checked box ends unchecked and
                    // updateConsent(false) is called.
                    if (this.owner.consentToggleMode) {
                        compoundButton8 = this.owner.consentCheckBox;
                        if (compoundButton8 != null) {
                            // The new state is computed once, so the box and updateConsent get the
                            // same value.
                            boolean z2 = !compoundButton8.isChecked();
                            compoundButton9 = this.owner.consentCheckBox;
                            if (compoundButton9 != null) {
                                compoundButton9.setChecked(z2);
                                this.owner.updateConsent(z2);
                            } else {
                                ArgumentChecks.throwUninitializedPropertyAccessException("consentCheckBox");
                                throw null;
                            }
                        } else {
                            ArgumentChecks.throwUninitializedPropertyAccessException("consentCheckBox");
                            throw null;
                        }
                    } else {
                        // Outside toggle mode, on and off act as a radio pair. A click on an
                        // already checked on box changes nothing; otherwise consent is granted and
                        // the boxes end as on checked, off unchecked.
                        compoundButton = this.owner.onCheckBox;
                        if (compoundButton != null) {
                            if (!compoundButton.isChecked()) {
                                // Consent is updated before the boxes change, so a missing box
                                // field throws only after updateConsent has already run.
                                this.owner.updateConsent(true);
                                compoundButton2 = this.owner.onCheckBox;
                                if (compoundButton2 != null) {
                                    compoundButton2.setChecked(true);
                                    compoundButton3 = this.owner.offCheckBox;
                                    if (compoundButton3 != null) {
                                        compoundButton3.setChecked(false);
                                    } else {
                                        ArgumentChecks.throwUninitializedPropertyAccessException("offCheckBox");
                                        throw null;
                                    }
                                } else {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("onCheckBox");
                                    throw null;
                                }
                            }
                        } else {
                            ArgumentChecks.throwUninitializedPropertyAccessException("onCheckBox");
                            throw null;
                        }
                    }
                } else {
                    z = super.performAccessibilityAction(host, action, args);
                }
                return z;
            default:
                ArgumentChecks.checkNotNullParameter(host, "host");
                // The context is read once; without it the click is left entirely to the default
                // handling at the end.
                Context context = this.owner.context;
                boolean z3 = false;
                if (context != null) {
                    if (OtSdkHelper.isAccessibilityEnabled(context) && action == 16) {
                        z3 = true;
                        // Mirror of mode 0 for the off box. Outside toggle mode, a click on an
                        // unchecked off box withdraws consent and leaves on unchecked and off
                        // checked; an already checked off box is left as is.
                        if (!this.owner.consentToggleMode) {
                            compoundButton4 = this.owner.offCheckBox;
                            if (compoundButton4 != null) {
                                if (!compoundButton4.isChecked()) {
                                    this.owner.updateConsent(false);
                                    compoundButton5 = this.owner.onCheckBox;
                                    if (compoundButton5 != null) {
                                        compoundButton5.setChecked(false);
                                        compoundButton6 = this.owner.offCheckBox;
                                        if (compoundButton6 != null) {
                                            compoundButton6.setChecked(true);
                                        } else {
                                            ArgumentChecks.throwUninitializedPropertyAccessException("offCheckBox");
                                            throw null;
                                        }
                                    } else {
                                        ArgumentChecks.throwUninitializedPropertyAccessException("onCheckBox");
                                        throw null;
                                    }
                                }
                            } else {
                                ArgumentChecks.throwUninitializedPropertyAccessException("offCheckBox");
                                throw null;
                            }
                        } else {
                            // In toggle mode the off box flips in place, and updateConsent is not
                            // called from this branch.
                            compoundButton7 = this.owner.offCheckBox;
                            if (compoundButton7 != null) {
                                compoundButton7.setChecked(!compoundButton7.isChecked());
                            } else {
                                ArgumentChecks.throwUninitializedPropertyAccessException("offCheckBox");
                                throw null;
                            }
                        }
                    } else {
                        z3 = super.performAccessibilityAction(host, action, args);
                    }
                    return z3;
                }
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
