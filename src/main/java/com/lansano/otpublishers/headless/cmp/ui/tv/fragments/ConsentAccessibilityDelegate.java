/*
 * Makes views of the vendor details screen usable by accessibility services. For type 1 it
 * presents the view as a checkable CheckBox whose state mirrors the fragment's consent checkbox.
 * On a click action, type 0 opens a QR code dialog for the vendor's policy, and every other type
 * flips that checkbox and marks consent as changed. Actions other than click fall through to the
 * platform handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PolicyModel;

import org.json.JSONObject;

public final class ConsentAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int type;
    public final VendorDetailsTvFragment fragment;

    public ConsentAccessibilityDelegate(VendorDetailsTvFragment vendorDetailsTvFragment, int type) {
        this.type = type;
        this.fragment = vendorDetailsTvFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.type) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                accessibilityNodeInfo.setCheckable(true);
                accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                CompoundButton compoundButton = this.fragment.consentCheckbox;
                // Reading the checked state each time the node is built keeps what a screen reader
                // announces in step with the checkbox after every toggle.
                accessibilityNodeInfo.setChecked(compoundButton.isChecked());
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                break;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // Starts true so that a handled click returns true; only non-click actions replace it with
        // the default result.
        boolean handled = true;
        VendorDetailsTvFragment vendorDetailsTvFragment = this.fragment;
        int delegateType = this.type;
        switch (delegateType) {
            case 0:
                if (action == 16) {
                    DialogUIProperty dialogUIProperty = VendorDetailsTvFragment.pcProperty;
                    JSONObject jSONObject = vendorDetailsTvFragment.vendorDetails;
                    // The QR data is the policyUrl key of the vendor JSON, while the name given to
                    // the dialog is the model's policyUrl field; each is null when its source
                    // object is null.
                    String strOptString = jSONObject != null ? jSONObject.optString("policyUrl") : null;
                    PolicyModel policyModel = vendorDetailsTvFragment.vendorDataModel;
                    String name = policyModel != null ? policyModel.policyUrl : null;
                    VendorQrCodeFragment vendorQrCodeFragment = new VendorQrCodeFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("OTTVQrCode", "QRCode");
                    vendorQrCodeFragment.setArguments(bundle2);
                    vendorQrCodeFragment.qrCodeData = strOptString;
                    vendorQrCodeFragment.vendorName = name;
                    // This UI property is a static field on the dialog class, so the assignment
                    // also applies to any QR dialog built afterwards.
                    VendorQrCodeFragment.sharedUiProperty = VendorDetailsTvFragment.pcProperty;
                    vendorQrCodeFragment.show(vendorDetailsTvFragment.getChildFragmentManager(), "QRCode");
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                break;
            default:
                if (action == 16) {
                    DialogUIProperty dialogUIProperty2 = VendorDetailsTvFragment.pcProperty;
                    // The flag is set before the toggle, so it is already true when any
                    // checked-change listener fired by setChecked runs.
                    vendorDetailsTvFragment.consentChanged = true;
                    CompoundButton compoundButton = vendorDetailsTvFragment.consentCheckbox;
                    compoundButton.setChecked(compoundButton.isChecked() ^ true);
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                break;
        }
        return handled;
    }
}
