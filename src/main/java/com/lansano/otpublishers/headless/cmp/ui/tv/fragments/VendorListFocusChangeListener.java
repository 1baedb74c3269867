/*
 * Focus listener that acts when the view it is attached to gains focus, passing focus on within
 * VendorListTVFragment. actionId 0 scrolls the vendor RecyclerView to the selected vendor and
 * posts a delayed task to it. Ids 1 and 2 mark the detail pane as open and prepare focus in it.
 * Any other id finds the alphabet filter button that matches selectedAlphabet and schedules an
 * action on it. Every branch ignores focus loss.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.WeakHashMap;

import checks.ArgumentChecks;
import tasks.ViewActionRunnable;
import webview.flutter.pigeon.TargetArgumentRunnable;
import viewsupport.ViewSupport;

public final class VendorListFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0, 1, 2 or anything else; 1 and 2 run the same code and differ only in their log text.
     */
    public final int actionId;
    public final VendorListTVFragment fragment;

    public VendorListFocusChangeListener(VendorListTVFragment vendorListTVFragment, int i) {
        this.actionId = i;
        this.fragment = vendorListTVFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.actionId) {
            case 0:
                ArgumentChecks.checkParameterIsNotNull("this$0", this.fragment);
                // Only focus gain is handled; losing focus returns at once.
                if (z) {
                    OTLogger.b(3, "TVVendorList", "Forwarding focus to last RV item, called from details and subgroup list items.");
                    VendorListTVFragment vendorListTVFragment = this.fragment;
                    RecyclerView recyclerView = vendorListTVFragment.vendorList;
                    if (recyclerView != null) {
                        // The scroll to selectedVendorIndex is requested first. The task posted
                        // next runs 500 ms later on the list's message queue, after that request.
                        recyclerView.scrollToPosition(vendorListTVFragment.selectedVendorIndex);
                        // The runnable gets the list, the number 17 and the fragment, and these
                        // are passed unchanged.
                        recyclerView.postDelayed(new TargetArgumentRunnable(recyclerView, 17, vendorListTVFragment), 500);
                        return;
                    }
                    // A null vendorList ends the call with an exception instead of skipping the
                    // focus hand-off.
                    ArgumentChecks.throwUninitializedPropertyAccessException("vendorList");
                    throw null;
                }
                return;
            case 1:
                ArgumentChecks.checkParameterIsNotNull("this$0", this.fragment);
                if (z) {
                    OTLogger.b(3, "TVVendorList", "Forwarding focus to last focused item, called from Button section.");
                    VendorListTVFragment vendorListTVFragment2 = this.fragment;
                    // isDetailOpen is set before prepareVendorDetailFocus is called, so that
                    // method already sees the detail pane flagged as open.
                    vendorListTVFragment2.isDetailOpen = true;
                    vendorListTVFragment2.prepareVendorDetailFocus();
                    return;
                }
                return;
            case 2:
                ArgumentChecks.checkParameterIsNotNull("this$0", this.fragment);
                if (z) {
                    OTLogger.b(3, "TVVendorList", "Forwarding focus to last focused item, called from RV item section.");
                    VendorListTVFragment vendorListTVFragment3 = this.fragment;
                    vendorListTVFragment3.isDetailOpen = true;
                    vendorListTVFragment3.prepareVendorDetailFocus();
                    return;
                }
                return;
            default:
                ArgumentChecks.checkParameterIsNotNull("this$0", this.fragment);
                if (z) {
                    OTLogger.b(3, "TVVendorList", "Forwarding focus to last focused item in filter section.");
                    // Stays null when selectedAlphabet is null or names no filter range; in that
                    // case the method returns without doing anything else.
                    Button button = null;
                    VendorListTVFragment vendorListTVFragment4 = this.fragment;
                    String str = vendorListTVFragment4.selectedAlphabet;
                    if (str != null) {
                        // A string switch: the case labels are the hash codes of the four range
                        // keys, and each case still checks equals, so a different string with the
                        // same hash does not match. Example: "M_R" hashes to 77·31·31 + 95·31 + 82
                        // = 77024 and selects filterAlphabetMR.
                        switch (str.hashCode()) {
                            case 65480:
                                if (str.equals("A_F")) {
                                    Button button2 = vendorListTVFragment4.filterAlphabetAF;
                                    // A matching range whose button field is still null throws,
                                    // rather than leaving focus where it is.
                                    if (button2 == null) {
                                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetAF");
                                        throw null;
                                    }
                                    button = button2;
                                    break;
                                }
                                // A string with a matching hash that fails equals breaks out here
                                // with button still null.
                                break;
                            case 71252:
                                if (str.equals("G_L")) {
                                    Button button3 = vendorListTVFragment4.filterAlphabetGL;
                                    if (button3 == null) {
                                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetGL");
                                        throw null;
                                    }
                                    button = button3;
                                    break;
                                }
                                break;
                            case 77024:
                                if (str.equals("M_R")) {
                                    Button button4 = vendorListTVFragment4.filterAlphabetMR;
                                    if (button4 == null) {
                                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetMR");
                                        throw null;
                                    }
                                    button = button4;
                                    break;
                                }
                                break;
                            case 82798:
                                if (str.equals("S_Z")) {
                                    Button button5 = vendorListTVFragment4.filterAlphabetSZ;
                                    if (button5 == null) {
                                        ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                                        throw null;
                                    }
                                    button = button5;
                                    break;
                                }
                                break;
                        }
                    }
                    if (button != null) {
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        // The button is made important for accessibility before the action is
                        // posted, so it is already in the accessibility tree when the action runs
                        // 300 ms later.
                        button.setImportantForAccessibility(1);
                        button.postDelayed(new ViewActionRunnable(button, 3), 300);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
