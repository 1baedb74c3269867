/*
 * Runs deferred focus work on the SDK list fragment, picked by an integer selector. Selector 0
 * marks the back view as important for accessibility. Any other value focuses the RecyclerView row
 * at the adapter's d value (0 without an adapter) and announces it. FocusForwardingListener posts
 * selector 1 after scrolling to that row.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.ArgumentChecks;

public final class SdkListFocusRunnable implements Runnable {
    public final int classId;
    public final SdkListFragment fragment;

    public SdkListFocusRunnable(SdkListFragment sdkListFragment, int classId) {
        this.classId = classId;
        this.fragment = sdkListFragment;
    }

    @Override
    public final void run() {
        SdkListFragment sdkListFragment = this.fragment;
        switch (this.classId) {
            case 0:
                ArgumentChecks.checkNotNullParameter("this$0", sdkListFragment);
                View view = sdkListFragment.sdkListBack;
                if (view == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("sdkListBack");
                    throw null;
                }
                // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES; an unset sdkListBack throws before this
                // point.
                view.setImportantForAccessibility(1);
                break;
            default:
                ArgumentChecks.checkNotNullParameter("this$0", sdkListFragment);
                RecyclerView recyclerView = sdkListFragment.sdkList;
                View itemView = null;
                if (recyclerView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("sdkList");
                    throw null;
                }
                // If there is no layout manager, or the row is not laid out yet, itemView stays
                // null and the run ends with no retry.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    itemView = layoutManager.findViewByPosition(sdkListFragment.sdkListAdapter == null ? 0 : sdkListFragment.sdkListAdapter.d);
                }
                if (itemView != null) {
                    itemView.requestFocus();
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so accessibility services
                    // announce the newly focused row.
                    itemView.sendAccessibilityEvent(8);
                    break;
                }
                break;
        }
    }
}
