/*
 * Runs deferred banner layout and focus work for BannerTvFragment, picked by an integer selector.
 * Selector 0 reads the measured heights of the banner's text views, so it must run after layout,
 * because getMeasuredHeight returns 0 before measuring. It decides whether the content overflows
 * the scroll view, stores that in isActive, and rewires D-pad neighbours between the close
 * controls, the QR code, the title and the consent buttons. The wiring depends on overflow, an
 * href in the description and an enabled accessibility manager. Last, it makes the scroll view and
 * focusableViews focusable or not. Other selectors focus and announce firstFocusedDetailViewItem.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.UI.UIProperty.BannerProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;

import java.util.ArrayList;

import se.sfbio.mobile.android.R;

import app.helpers.accessibility.OtSdkHelper;
import checks.ArgumentChecks;

public final class TvBannerFocusRunnable implements Runnable {
    /**
     * 0 runs the layout and focus wiring; case 1 and the default case hold identical code, so any
     * non-zero value gives the same result.
     */
    public final int classId;
    public final BannerTvFragment fragment;

    public TvBannerFocusRunnable(BannerTvFragment bannerTvFragment, int classId) {
        this.classId = classId;
        this.fragment = bannerTvFragment;
    }

    @Override
    public final void run() {
        BannerTvFragment bannerTvFragment = this.fragment;
        switch (this.classId) {
            case 0:
                ArgumentChecks.checkNotNullParameter("this$0", bannerTvFragment);
                // The font scale later multiplies the summed heights, so larger system text makes
                // overflow more likely.
                float fontScale = bannerTvFragment.getResources().getConfiguration().fontScale;
                View bannerDescView = bannerTvFragment.bannerDescription;
                if (bannerDescView == null) {
                    // Each unset view field goes to throwUninitializedPropertyAccessException with
                    // its name, and the throw null after it raises a NullPointerException if that
                    // call returns. The same pattern repeats throughout this method.
                    ArgumentChecks.throwUninitializedPropertyAccessException("bannerDescription");
                    throw null;
                }
                Integer bannerDescHeight = bannerDescView.getMeasuredHeight();
                View bannerTitleView = bannerTvFragment.bannerTitle;
                if (bannerTitleView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("bannerTitle");
                    throw null;
                }
                Integer bannerTitleHeight = bannerTitleView.getMeasuredHeight();
                View iabDescView = bannerTvFragment.iabDescription;
                if (iabDescView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("iabDescription");
                    throw null;
                }
                Integer iabDescHeight = iabDescView.getMeasuredHeight();
                View iabTitleView = bannerTvFragment.iabTitle;
                if (iabTitleView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("iabTitle");
                    throw null;
                }
                Integer iabTitleHeight = iabTitleView.getMeasuredHeight();
                View afterDescView = bannerTvFragment.descriptionAfterDesc;
                if (afterDescView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("descriptionAfterDesc");
                    throw null;
                }
                Integer afterDescHeight = afterDescView.getMeasuredHeight();
                View afterDpdView = bannerTvFragment.descriptionAfterDpd;
                if (afterDpdView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("descriptionAfterDpd");
                    throw null;
                }
                Integer afterDpdHeight = afterDpdView.getMeasuredHeight();
                View afterTitleView = bannerTvFragment.descriptionAfterTitle;
                if (afterTitleView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("descriptionAfterTitle");
                    throw null;
                }
                // Sums the seven heights as doubles. For example 120+40+0+0+30+0+20 = 210; with
                // fontScale 1.3 that gives 273, which against a scroll view 250 high makes
                // isActive true.
                double contentHeight = 0.0d;
                for (Number number : java.util.Arrays.<Number>asList(new Integer[]{bannerDescHeight,
                        bannerTitleHeight, iabDescHeight, iabTitleHeight, afterDescHeight, afterDpdHeight,
                        afterTitleView.getMeasuredHeight()})) {
                    contentHeight += (double) number.intValue();
                }
                double scaledContentHeight = contentHeight * ((double) fontScale);
                View scrollView = bannerTvFragment.nestedScrollView;
                if (scrollView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("nestedScrollView");
                    throw null;
                }
                // The comparison is strict, so content exactly as tall as the viewport counts as
                // fitting. The isActive written here is read again below in this run.
                bannerTvFragment.isActive = scaledContentHeight > ((double) scrollView.getHeight());
                // With no activity, all focus-neighbour wiring is skipped, and only the
                // close-button and focusability steps after this block run.
                FragmentActivity activity = bannerTvFragment.activity;
                if (activity != null) {
                    BannerProperty uiProperty = bannerTvFragment.bannerUiProperty;
                    TextProperty description;
                    String descriptionText;
                    // True only when every link in the chain is present and the description text
                    // contains "href"; any missing property gives false.
                    boolean hasLink = uiProperty != null && (description = uiProperty.description) != null
                            && (descriptionText = (String) description.text) != null
                            && descriptionText.contains("href");
                    // True only when accessibilityHelper is set and OtSdkHelper returns an enabled
                    // accessibility manager for the activity.
                    boolean accessibilityEnabled = (bannerTvFragment.accessibilityHelper != null
                            ? OtSdkHelper.getEnabledAccessibilityManager(activity) : null) != null;
                    // Focus may leave the button area when the content scrolls, holds a link or accessibility is on
                    boolean focusCanLeaveButtons = bannerTvFragment.isActive || hasLink || accessibilityEnabled;
                    ArgumentChecks.checkNotNull(bannerTvFragment.accessibilityHelper);
                    // No accessibility manager, and the content either scrolls or has a link:
                    // pressing left on either close control moves to the
                    // banner_accessibility_out_of_button view, so focus can reach the content.
                    if (OtSdkHelper.getEnabledAccessibilityManager(activity) == null
                            && (bannerTvFragment.isActive || hasLink)) {
                        View closeText = bannerTvFragment.closeTextButton;
                        if (closeText == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                            throw null;
                        }
                        closeText.setNextFocusLeftId(R.id.banner_accessibility_out_of_button);
                        View closeIcon = bannerTvFragment.bannerCloseButton;
                        if (closeIcon == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                            throw null;
                        }
                        closeIcon.setNextFocusLeftId(R.id.banner_accessibility_out_of_button);
                    }
                    ArgumentChecks.checkNotNull(bannerTvFragment.accessibilityHelper);
                    // The opposite case with no manager (content fits and has no link): left on
                    // each close control points to itself, so focus cannot leave them sideways. At
                    // most one of these two blocks runs, since their conditions exclude each
                    // other.
                    if (OtSdkHelper.getEnabledAccessibilityManager(activity) == null && !bannerTvFragment.isActive
                            && !hasLink) {
                        View closeText = bannerTvFragment.closeTextButton;
                        if (closeText == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                            throw null;
                        }
                        closeText.setNextFocusLeftId(closeText.getId());
                        View closeIcon = bannerTvFragment.bannerCloseButton;
                        if (closeIcon == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                            throw null;
                        }
                        closeIcon.setNextFocusLeftId(closeIcon.getId());
                    }
                    // With accessibility on, left from either close control goes to the banner
                    // title, and up points to itself so focus does not leave the top edge.
                    if (accessibilityEnabled) {
                        View closeText = bannerTvFragment.closeTextButton;
                        if (closeText == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                            throw null;
                        }
                        closeText.setNextFocusLeftId(R.id.banner_title_tv);
                        View closeIcon = bannerTvFragment.bannerCloseButton;
                        if (closeIcon == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                            throw null;
                        }
                        closeIcon.setNextFocusLeftId(R.id.banner_title_tv);
                        View closeText2 = bannerTvFragment.closeTextButton;
                        if (closeText2 == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                            throw null;
                        }
                        closeText2.setNextFocusUpId(closeText2.getId());
                        View closeIcon2 = bannerTvFragment.bannerCloseButton;
                        if (closeIcon2 == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                            throw null;
                        }
                        closeIcon2.setNextFocusUpId(closeIcon2.getId());
                    }
                    // With accessibility on and a QR code showing, the QR layout's right neighbour
                    // is itself; its left neighbour is the out-of-button view only when focus may
                    // leave the buttons.
                    if (accessibilityEnabled && bannerTvFragment.isQrCodeVisible()) {
                        if (focusCanLeaveButtons) {
                            View qrCodeView = bannerTvFragment.qrCodeLayout;
                            if (qrCodeView == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("qrCodeLayout");
                                throw null;
                            }
                            qrCodeView.setNextFocusLeftId(R.id.banner_accessibility_out_of_button);
                        }
                        View qrCodeView = bannerTvFragment.qrCodeLayout;
                        if (qrCodeView == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("qrCodeLayout");
                            throw null;
                        }
                        qrCodeView.setNextFocusRightId(qrCodeView.getId());
                    }
                    // Lets forward and down from the title reach the out-of-button view, so
                    // traversal under accessibility moves from the title into the content.
                    if (accessibilityEnabled && focusCanLeaveButtons) {
                        View titleView = bannerTvFragment.bannerTitle;
                        if (titleView == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("bannerTitle");
                            throw null;
                        }
                        titleView.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                        View titleView2 = bannerTvFragment.bannerTitle;
                        if (titleView2 == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("bannerTitle");
                            throw null;
                        }
                        titleView2.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                    }
                    // Chooses between the bottom button arrangement and the other arrangement in
                    // the else branch; each sets up button focus its own way.
                    if (bannerTvFragment.isBottomButtonLayout) {
                        Button acceptButton = bannerTvFragment.acceptButton;
                        if (acceptButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("acceptButton");
                            throw null;
                        }
                        // The four buttons are set up in a fixed order (accept, reject, manage
                        // preferences, vendor list), and each call gets the previous call's
                        // result. Changing the order changes what each call receives.
                        boolean acceptFocusSet = BannerTvFragment.configureButtonFocus(acceptButton, false);
                        Button rejectButton = bannerTvFragment.rejectButton;
                        if (rejectButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("rejectButton");
                            throw null;
                        }
                        boolean rejectFocusSet = BannerTvFragment.configureButtonFocus(rejectButton, acceptFocusSet);
                        Button managePrefsButton = bannerTvFragment.managePrefsButton;
                        if (managePrefsButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("managePrefsButton");
                            throw null;
                        }
                        boolean managePrefsFocusSet = BannerTvFragment.configureButtonFocus(managePrefsButton,
                                rejectFocusSet);
                        Button vendorListButton = bannerTvFragment.vendorListLinkButton;
                        if (vendorListButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("vendorListLinkButton");
                            throw null;
                        }
                        BannerTvFragment.configureButtonFocus(vendorListButton, managePrefsFocusSet);
                        View vendorListView = bannerTvFragment.vendorListLinkButton;
                        if (vendorListView == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("vendorListLinkButton");
                            throw null;
                        }
                        View managePrefsView = bannerTvFragment.managePrefsButton;
                        if (managePrefsView == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("managePrefsButton");
                            throw null;
                        }
                        View rejectView = bannerTvFragment.rejectButton;
                        if (rejectView == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("rejectButton");
                            throw null;
                        }
                        View acceptView = bannerTvFragment.acceptButton;
                        if (acceptView == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("acceptButton");
                            throw null;
                        }
                        // Only the first visible button in the order vendor list, manage, reject,
                        // accept gets itself as its right neighbour; 0 is View.VISIBLE. For
                        // example, with the vendor link hidden and manage shown, manage is pinned.
                        // If none is visible, nothing changes.
                        if (vendorListView.getVisibility() == 0) {
                            vendorListView.setNextFocusRightId(vendorListView.getId());
                        } else if (managePrefsView.getVisibility() == 0) {
                            managePrefsView.setNextFocusRightId(managePrefsView.getId());
                        } else if (rejectView.getVisibility() == 0) {
                            rejectView.setNextFocusRightId(rejectView.getId());
                        } else if (acceptView.getVisibility() == 0) {
                            acceptView.setNextFocusRightId(acceptView.getId());
                        }
                        // When focus may leave the buttons and no QR code is shown, down and
                        // forward from the close icon text, the close text and the close icon all
                        // go to the out-of-button view.
                        if (focusCanLeaveButtons && !bannerTvFragment.isQrCodeVisible()) {
                            View closeIconTextView = bannerTvFragment.closeIconText;
                            if (closeIconTextView == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIconTextView.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View closeText = bannerTvFragment.closeTextButton;
                            if (closeText == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                                throw null;
                            }
                            closeText.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View closeIcon = bannerTvFragment.bannerCloseButton;
                            if (closeIcon == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                                throw null;
                            }
                            closeIcon.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View closeText2 = bannerTvFragment.closeTextButton;
                            if (closeText2 == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                                throw null;
                            }
                            closeText2.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                            View closeIcon2 = bannerTvFragment.bannerCloseButton;
                            if (closeIcon2 == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                                throw null;
                            }
                            closeIcon2.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                            View closeIconTextView2 = bannerTvFragment.closeIconText;
                            if (closeIconTextView2 == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIconTextView2.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                        } else {
                            ArgumentChecks.checkNotNull(bannerTvFragment.accessibilityHelper);
                            // With no accessibility manager, down and forward from the two close
                            // controls go to banner_detail_down_focus_redirector; closeIconText is
                            // not changed on this path.
                            if (OtSdkHelper.getEnabledAccessibilityManager(activity) == null) {
                                View closeText = bannerTvFragment.closeTextButton;
                                if (closeText == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                                    throw null;
                                }
                                closeText.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeIcon = bannerTvFragment.bannerCloseButton;
                                if (closeIcon == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                                    throw null;
                                }
                                closeIcon.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeText2 = bannerTvFragment.closeTextButton;
                                if (closeText2 == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                                    throw null;
                                }
                                closeText2.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View closeIcon2 = bannerTvFragment.bannerCloseButton;
                                if (closeIcon2 == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                                    throw null;
                                }
                                closeIcon2.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                            } else if (accessibilityEnabled && !bannerTvFragment.isQrCodeVisible()) {
                                View closeIconTextView = bannerTvFragment.closeIconText;
                                if (closeIconTextView == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIconTextView.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeText = bannerTvFragment.closeTextButton;
                                if (closeText == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                                    throw null;
                                }
                                closeText.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeIcon = bannerTvFragment.bannerCloseButton;
                                if (closeIcon == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                                    throw null;
                                }
                                closeIcon.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeText2 = bannerTvFragment.closeTextButton;
                                if (closeText2 == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("closeTextButton");
                                    throw null;
                                }
                                closeText2.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View closeIcon2 = bannerTvFragment.bannerCloseButton;
                                if (closeIcon2 == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("bannerCloseButton");
                                    throw null;
                                }
                                closeIcon2.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View closeIconTextView2 = bannerTvFragment.closeIconText;
                                if (closeIconTextView2 == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIconTextView2.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                            }
                        }
                        // A QR code shown under accessibility sends down to the redirector view,
                        // whichever close-control branch ran above.
                        if (accessibilityEnabled && bannerTvFragment.isQrCodeVisible()) {
                            View qrCodeView = bannerTvFragment.qrCodeLayout;
                            if (qrCodeView == null) {
                                ArgumentChecks.throwUninitializedPropertyAccessException("qrCodeLayout");
                                throw null;
                            }
                            qrCodeView.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                        }
                    } else {
                        // In this arrangement chooseFocusableButton is chained across accept,
                        // reject, manage and vendor list, each call getting the previous result
                        // and focusCanLeaveButtons. The last result is treated as the final
                        // focusable button.
                        Button acceptButton = bannerTvFragment.acceptButton;
                        if (acceptButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("acceptButton");
                            throw null;
                        }
                        Button focusableAfterAccept = BannerTvFragment.chooseFocusableButton(acceptButton, acceptButton,
                                focusCanLeaveButtons);
                        Button rejectButton = bannerTvFragment.rejectButton;
                        if (rejectButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("rejectButton");
                            throw null;
                        }
                        Button focusableAfterReject = BannerTvFragment.chooseFocusableButton(rejectButton,
                                focusableAfterAccept, focusCanLeaveButtons);
                        Button managePrefsButton = bannerTvFragment.managePrefsButton;
                        if (managePrefsButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("managePrefsButton");
                            throw null;
                        }
                        Button focusableAfterManagePrefs = BannerTvFragment.chooseFocusableButton(managePrefsButton,
                                focusableAfterReject, focusCanLeaveButtons);
                        Button vendorListButton = bannerTvFragment.vendorListLinkButton;
                        if (vendorListButton == null) {
                            ArgumentChecks.throwUninitializedPropertyAccessException("vendorListLinkButton");
                            throw null;
                        }
                        View lastFocusableButton = BannerTvFragment.chooseFocusableButton(vendorListButton,
                                focusableAfterManagePrefs, focusCanLeaveButtons);
                        // A visible QR code with an accessibility manager makes the QR layout's
                        // down neighbour itself. In every other case the final button's forward
                        // and down point to itself, so focus stops at that button.
                        if (bannerTvFragment.isQrCodeVisible()) {
                            ArgumentChecks.checkNotNull(bannerTvFragment.accessibilityHelper);
                            if (OtSdkHelper.getEnabledAccessibilityManager(activity) != null) {
                                View qrCodeView = bannerTvFragment.qrCodeLayout;
                                if (qrCodeView == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccessException("qrCodeLayout");
                                    throw null;
                                }
                                qrCodeView.setNextFocusDownId(qrCodeView.getId());
                            } else {
                                lastFocusableButton.setNextFocusForwardId(lastFocusableButton.getId());
                                lastFocusableButton.setNextFocusDownId(lastFocusableButton.getId());
                            }
                        } else {
                            lastFocusableButton.setNextFocusForwardId(lastFocusableButton.getId());
                            lastFocusableButton.setNextFocusDownId(lastFocusableButton.getId());
                        }
                    }
                }
                // Works out whether a close control is shown from the banner's close-button
                // properties; the result is stored in closeButtonFocused.
                BannerProperty closeUiProperty = bannerTvFragment.bannerUiProperty;
                CloseButtonProperty closeButton;
                if (closeUiProperty != null) {
                    closeButton = closeUiProperty.closeButton;
                } else {
                    closeButton = null;
                }
                boolean closeButtonShown;
                // Shown when the icon's visibility is 0. Otherwise it is shown when the text
                // button's visibility is 0. Otherwise the text button's show string decides.
                if (closeButton == null || closeButton.visibility != 0) {
                    ButtonProperty buttonProperty;
                    if (closeButton != null && (buttonProperty = closeButton.textButton) != null
                            && buttonProperty.visibility == 0) {
                        closeButtonShown = true;
                    } else {
                        ButtonProperty showProperty;
                        String show;
                        if (closeButton != null && (showProperty = closeButton.textButton) != null) {
                            show = showProperty.show;
                        } else {
                            show = null;
                        }
                        // parseBoolean is true only for "true", ignoring case, so a null or other
                        // string gives false. For example, visibilities 8 and 8 with show "TRUE"
                        // give true.
                        closeButtonShown = Boolean.parseBoolean(show);
                    }
                } else {
                    closeButtonShown = true;
                }
                bannerTvFragment.closeButtonFocused = closeButtonShown;
                BannerTvFragmentLinkCheck: {
                }
                BannerProperty linkUiProperty = bannerTvFragment.bannerUiProperty;
                TextProperty linkDescription;
                String linkText;
                // Repeats the href check from above, but this one also runs when the activity is
                // null.
                boolean descriptionHasLink = linkUiProperty != null
                        && (linkDescription = linkUiProperty.description) != null
                        && (linkText = (String) linkDescription.text) != null
                        && linkText.contains("href");
                FragmentActivity currentActivity = bannerTvFragment.activity;
                // Unlike accessibilityEnabled above, this also needs a non-null activity, because
                // this code runs outside the activity block.
                boolean accessibilityActive = (currentActivity != null && bannerTvFragment.accessibilityHelper != null
                        ? OtSdkHelper.getEnabledAccessibilityManager(currentActivity) : null) != null;
                // No close control shown, content fits and no link: the scroll view is made
                // unfocusable so D-pad focus stays on the buttons. Accessibility is not part of
                // this test.
                if (!bannerTvFragment.closeButtonFocused && !bannerTvFragment.isActive && !descriptionHasLink) {
                    OTLogger.b(3, "OTTVBanner",
                            "Banner content is not scrollable, setting focus to button layout "
                                    + bannerTvFragment.closeButtonFocused);
                    View nestedScrollView = bannerTvFragment.nestedScrollView;
                    if (nestedScrollView == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    nestedScrollView.setFocusable(false);
                    nestedScrollView.setFocusableInTouchMode(false);
                } else if (bannerTvFragment.isActive || descriptionHasLink || accessibilityActive) {
                    View nestedScrollView = bannerTvFragment.nestedScrollView;
                    if (nestedScrollView == null) {
                        ArgumentChecks.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    nestedScrollView.setFocusable(true);
                    nestedScrollView.setFocusableInTouchMode(true);
                    ArrayList focusableViews = bannerTvFragment.focusableViews;
                    // Walks focusableViews from the last index down to 0 and skips null entries.
                    // setOnFocusChangeListener replaces any listener the view already had with a
                    // BannerFocusListener using selector 3.
                    for (int size = focusableViews.size(); size > 0; size--) {
                        View focusableView = (View) focusableViews.get(size - 1);
                        if (focusableView != null) {
                            focusableView.setFocusable(true);
                        }
                        if (focusableView != null) {
                            focusableView.setFocusableInTouchMode(true);
                        }
                        if (focusableView != null) {
                            focusableView.setOnFocusChangeListener(new BannerFocusListener(bannerTvFragment, 3));
                        }
                    }
                }
                break;
            case 1:
                ArgumentChecks.checkNotNullParameter("this$0", bannerTvFragment);
                View focusView = bannerTvFragment.firstFocusedDetailViewItem;
                if (focusView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                // Focus is requested first, then TYPE_VIEW_FOCUSED (8) is sent, so accessibility
                // services announce the item that now has focus.
                focusView.requestFocus();
                View announceView = bannerTvFragment.firstFocusedDetailViewItem;
                if (announceView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                announceView.sendAccessibilityEvent(8);
                break;
            default:
                ArgumentChecks.checkNotNullParameter("this$0", bannerTvFragment);
                View detailView = bannerTvFragment.firstFocusedDetailViewItem;
                if (detailView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                // Same steps as case 1: focus, then announce. An unset firstFocusedDetailViewItem
                // throws before either step.
                detailView.requestFocus();
                View detailAnnounceView = bannerTvFragment.firstFocusedDetailViewItem;
                if (detailAnnounceView == null) {
                    ArgumentChecks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                detailAnnounceView.sendAccessibilityEvent(8);
                break;
        }
    }
}
