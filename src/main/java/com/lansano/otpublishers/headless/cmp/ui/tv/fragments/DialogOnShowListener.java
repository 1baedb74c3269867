/*
 * Finishes setting up a fragment's BottomSheetDialog when it is shown, with one branch per
 * fragment kind chosen by mode. Every branch turns off cancelling by the back key and by a touch
 * outside. Every branch except 27 switches the window to full screen when FullScreenDialogs
 * reports it for that branch's key. Modes 0, 3 and the default also set the dialog title from
 * static or instance UI data. The dialog passed in must be a BottomSheetDialog, and the owner must
 * be of the class the mode expects.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.View;

import java.util.Arrays;

import checks.ArgumentChecks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import preferencecenter.PcUiProperty;
import util.FullScreenDialogs;
import dialogs.BaseDialogFragment;
import accessibility.AccessibilityText;
import com.lansano.otpublishers.headless.UI.UIProperty.BannerDataProperty;

/**
 * Show listener shared by several TV dialog fragments. The mode fixes the type that owner is cast
 * to: 0 VendorFilterFragment2, 1 SdkListFragment, 2 TvIllustrationDetailFragment (the illustration
 * details), 3 VendorFilterFragment, 27 TvGroupDetailFragment, any other VendorListTVFragment. A
 * mismatched pair throws ClassCastException.
 */
public final class DialogOnShowListener implements DialogInterface.OnShowListener {

    /**
     * Chooses both the cast of owner and the branch in onShow.
     */
    public final int mode;
    public final BaseDialogFragment owner;

    public DialogOnShowListener(BaseDialogFragment baseDialogFragment, int i) {
        this.mode = i;
        this.owner = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        BaseDialogFragment baseDialogFragment = this.owner;
        switch (this.mode) {
            case 0:
                VendorFilterFragment2 vendorFilterFragment2 = (VendorFilterFragment2) baseDialogFragment;
                ArgumentChecks.checkNotNullParameter(vendorFilterFragment2, "this$0");
                ArgumentChecks.checkNotNullParameter(dialogInterface, "dialogInterface");
                // The cast assumes the dialog was created as a BottomSheetDialog; any other
                // DialogInterface throws ClassCastException.
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                // getActivity is used for the check and requireActivity for the flags;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                if (FullScreenDialogs.isFullScreen(vendorFilterFragment2.getActivity(), "OT_PConCreateDialog")) {
                    FullScreenDialogs.applyWindowFlags(vendorFilterFragment2.requireActivity(), dialog);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // The title comes from static UI data shared by all instances; with no data the
                // title is set to null.
                PcUiProperty pcUiProperty = VendorFilterFragment2.pcUiProperty;
                dialog.setTitle(pcUiProperty != null ? pcUiProperty.labelText : null);
                return;
            case 1:
                SdkListFragment sdkListFragment = (SdkListFragment) baseDialogFragment;
                ArgumentChecks.checkNotNullParameter(sdkListFragment, "this$0");
                ArgumentChecks.checkNotNullParameter(dialogInterface, "dialogInterface");
                BottomSheetDialog dialog2 = (BottomSheetDialog) dialogInterface;
                // Same setup as mode 0 under the SDK list key, without a title.
                if (FullScreenDialogs.isFullScreen(sdkListFragment.getActivity(), "OT_SDK_LISTonCreateDialog")) {
                    FullScreenDialogs.applyWindowFlags(sdkListFragment.requireActivity(), dialog2);
                }
                dialog2.setCancelable(false);
                dialog2.setCanceledOnTouchOutside(false);
                return;
            case 2:
                TvIllustrationDetailFragment tvIllustrationDetailFragment = (TvIllustrationDetailFragment) baseDialogFragment;
                ArgumentChecks.checkNotNullParameter(tvIllustrationDetailFragment, "this$0");
                ArgumentChecks.checkNotNullExpressionValue(dialogInterface, "dialogInterface");
                BottomSheetDialog dialog3 = (BottomSheetDialog) dialogInterface;
                // Uses the same key as modes 0 and 3.
                if (FullScreenDialogs.isFullScreen(tvIllustrationDetailFragment.getActivity(), "OT_PConCreateDialog")) {
                    FullScreenDialogs.applyWindowFlags(tvIllustrationDetailFragment.requireActivity(), dialog3);
                }
                dialog3.setCancelable(false);
                dialog3.setCanceledOnTouchOutside(false);
                return;
            case 3:
                VendorFilterFragment vendorFilterFragment = (VendorFilterFragment) baseDialogFragment;
                ArgumentChecks.checkNotNullParameter(vendorFilterFragment, "this$0");
                ArgumentChecks.checkNotNullParameter(dialogInterface, "dialogInterface");
                BottomSheetDialog dialog4 = (BottomSheetDialog) dialogInterface;
                if (FullScreenDialogs.isFullScreen(vendorFilterFragment.getActivity(), "OT_PConCreateDialog")) {
                    FullScreenDialogs.applyWindowFlags(vendorFilterFragment.requireActivity(), dialog4);
                }
                dialog4.setCancelable(false);
                dialog4.setCanceledOnTouchOutside(false);
                // The title is the vendor list filter title from the static pcUIData, or null when
                // that data is absent.
                BannerDataProperty bannerDataProperty = VendorFilterFragment.pcUIData;
                dialog4.setTitle(bannerDataProperty != null ? bannerDataProperty.filterVendorListTitle : null);
                return;
            case 27:
                TvGroupDetailFragment groupDetailFragment = (TvGroupDetailFragment) baseDialogFragment;
                // This branch does no full-screen check; it only disables cancelling and moves
                // accessibility focus.
                BottomSheetDialog dialog6 = (BottomSheetDialog) dialogInterface;
                dialog6.setCancelable(false);
                dialog6.setCanceledOnTouchOutside(false);
                // A screen reader starts on the consent card the details show.
                View card = groupDetailFragment.consentOnCard;
                // The on card is chosen when it exists and is visible. Otherwise the off card is
                // used if it exists, and when neither exists no focus request is posted. Posting
                // runs the request after onShow returns rather than during it.
                if (card != null && card.getVisibility() == View.VISIBLE) {
                    card.post(new FocusRequestRunnable(groupDetailFragment, 0));
                } else if (groupDetailFragment.consentOffCard != null) {
                    groupDetailFragment.consentOffCard.post(new FocusRequestRunnable(groupDetailFragment, 1));
                }
                return;
            default:
                VendorListTVFragment vendorListTVFragment = (VendorListTVFragment) baseDialogFragment;
                ArgumentChecks.checkNotNullParameter(vendorListTVFragment, "this$0");
                ArgumentChecks.checkNotNullParameter(dialogInterface, "dialogInterface");
                BottomSheetDialog dialog5 = (BottomSheetDialog) dialogInterface;
                if (FullScreenDialogs.isFullScreen(vendorListTVFragment.getActivity(), "OT_VENDOR_LISTonCreateDialog")) {
                    FullScreenDialogs.applyWindowFlags(vendorListTVFragment.requireActivity(), dialog5);
                }
                dialog5.setCancelable(false);
                dialog5.setCanceledOnTouchOutside(false);
                BannerDataProperty bannerDataProperty2 = vendorListTVFragment.pcUIData;
                // The title joins the back button's voice-over text and the page header as "back -
                // header". Missing parts format as the text null, so with no data at all the title
                // reads "null - null".
                String str = null;
                AccessibilityText backButton = bannerDataProperty2 != null ? bannerDataProperty2.backButton : null;
                String str2 = backButton != null ? backButton.voiceOverText : null;
                if (bannerDataProperty2 != null) {
                    str = bannerDataProperty2.pageHeaderTitle;
                }
                dialog5.setTitle(String.format("%s - %s", Arrays.copyOf(new Object[]{str2, str}, 2)));
                return;
        }
    }
}
