/*
 * Redirects D-pad focus on the SDK list screen of the TV consent UI whenever certain helper views
 * gain focus, with the action picked by the integer passed at construction. Selector 0 scrolls the
 * SDK RecyclerView to the adapter's d value and posts a SdkListFocusRunnable 500 ms later to focus
 * that row. Selectors 1 and 2 set detailsShowing and ask the SdkDetailFragment to restore its
 * focus. Any other value moves focus back to the button of the active alphabet filter. All
 * branches ignore focus loss.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.WeakHashMap;

import checks.ArgumentChecks;
import tasks.ViewActionRunnable;
import viewsupport.ViewSupport;

public final class FocusForwardingListener implements View.OnFocusChangeListener {
    /**
     * Chooses the branch in onFocusChange: 0, 1 and 2 each have their own case, and every other
     * value, negative ones included, runs the alphabet-filter branch.
     */
    public final int classId;
    /**
     * Fragment whose views and state every branch reads and, in cases 1 and 2, changes; the
     * listener keeps a strong reference to it for as long as the listener is attached.
     */
    public final SdkListFragment fragment;

    public FocusForwardingListener(SdkListFragment sdkListFragment, int classId) {
        this.classId = classId;
        this.fragment = sdkListFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Button button = null;
        SdkListFragment sdkListFragment = this.fragment;
        switch (this.classId) {
            case 0:
                ArgumentChecks.checkNotNullParameter("this$0", sdkListFragment);
                // Only gaining focus does anything; losing focus returns at once and leaves the
                // fragment untouched.
                if (hasFocus) {
                    OTLogger.b(3, "TV_PC_CONTENT", "Forwarding focus to last RV item, called from details and subgroup list items.");
                    RecyclerView recyclerView = sdkListFragment.sdkList;
                    if (recyclerView == null) {
                        // An unset sdkList goes to throwUninitializedPropertyAccessException with
                        // the field name, and the throw null after it raises a
                        // NullPointerException if that call returns.
                        ArgumentChecks.throwUninitializedPropertyAccessException("sdkList");
                        throw null;
                    }
                    // The scroll comes first because the posted runnable finds the row with
                    // findViewByPosition, which only sees rows that are laid out. Without an
                    // adapter the position used is 0.
                    recyclerView.scrollToPosition(sdkListFragment.sdkListAdapter == null ? 0 : sdkListFragment.sdkListAdapter.d);
                    View listView = sdkListFragment.sdkList;
                    if (listView != null) {
                        // The 500 ms delay gives the scroll and layout time to finish; selector 1
                        // takes the runnable's default branch, which focuses and announces the
                        // row.
                        listView.postDelayed(new SdkListFocusRunnable(sdkListFragment, 1), 500L);
                        return;
                    } else {
                        ArgumentChecks.throwUninitializedPropertyAccessException("sdkList");
                        throw null;
                    }
                }
                return;
            case 1:
                ArgumentChecks.checkNotNullParameter("this$0", sdkListFragment);
                if (hasFocus) {
                    OTLogger.b(3, "TV_PC_CONTENT", "Forwarding focus to last focused item, called from Button section.");
                    // detailsShowing is set to true even when sdkDetailFragment is null and no
                    // focus is restored.
                    sdkListFragment.detailsShowing = true;
                    SdkDetailFragment sdkDetailFragment = sdkListFragment.sdkDetailFragment;
                    if (sdkDetailFragment != null) {
                        sdkDetailFragment.restoreFocus();
                        return;
                    }
                    return;
                }
                return;
            // Same as case 1; only the log text differs.
            case 2:
                ArgumentChecks.checkNotNullParameter("this$0", sdkListFragment);
                if (hasFocus) {
                    OTLogger.b(3, "TV_PC_CONTENT", "Forwarding focus to last focused item, called from RV item section.");
                    sdkListFragment.detailsShowing = true;
                    SdkDetailFragment sdkDetailFragment2 = sdkListFragment.sdkDetailFragment;
                    if (sdkDetailFragment2 != null) {
                        sdkDetailFragment2.restoreFocus();
                        return;
                    }
                    return;
                }
                return;
            default:
                ArgumentChecks.checkNotNullParameter("this$0", sdkListFragment);
                if (hasFocus) {
                    OTLogger.b(3, "TV_PC_CONTENT", "Forwarding focus to last focused item in filter section.");
                    // The filter key is compared with four fixed keys in order, and a match picks
                    // that range's button. If none matches, button stays null and the branch ends
                    // without moving focus.
                    if (ArgumentChecks.areEqual(sdkListFragment.currentAlphabetFilter, "A_F")) {
                        button = sdkListFragment.filterAlphabetAF;
                        // A matched key whose button field is unset throws instead of being
                        // skipped.
                        if (button == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetAF");
                            throw null;
                        }
                    } else if (ArgumentChecks.areEqual(sdkListFragment.currentAlphabetFilter, "G_L")) {
                        button = sdkListFragment.filterAlphabetGL;
                        if (button == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetGL");
                            throw null;
                        }
                    } else if (ArgumentChecks.areEqual(sdkListFragment.currentAlphabetFilter, "M_R")) {
                        button = sdkListFragment.filterAlphabetMR;
                        if (button == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetMR");
                            throw null;
                        }
                    } else if (ArgumentChecks.areEqual(sdkListFragment.currentAlphabetFilter, "S_Z")) {
                        button = sdkListFragment.filterAlphabetSZ;
                        if (button == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                            throw null;
                        }
                    }
                    if (button != null) {
                        // Reading the map makes sure the view helper class is initialized
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        // Marks the button as important for accessibility (1 is
                        // IMPORTANT_FOR_ACCESSIBILITY_YES), then posts ViewActionRunnable with
                        // selector 2 to run on it after 300 ms.
                        button.setImportantForAccessibility(1);
                        button.postDelayed(new ViewActionRunnable(button, 2), 300L);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
