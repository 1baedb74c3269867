/*
 * Redirects D-pad focus inside the TV banner fragment, choosing a behaviour from the integer
 * action given at construction. Action 0 returns focus to the fragment's last focused button.
 * Action 1 sends focus to the QR code layout, a close control or that button. Action 2 handles
 * focus entering from outside the button view. Any other action stores each focused view as
 * firstFocusedDetailViewItem, which action 2 reads before posting TvBannerFocusRunnable, so such a
 * view must have gained focus first.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.widget.TextView
import app.helpers.accessibility.OtSdkHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class BannerFocusListener(@JvmField val fragment: BannerTvFragment, @JvmField val action: Int) :
    View.OnFocusChangeListener {
    /**
     * Every branch acts only when focus is gained, so losing focus does nothing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (action) {
            0 -> {
                if (hasFocus) {
                    OTLogger.b(3, "OTBannerTVFragment", "Forwarding focus from Banner detail page.")
                    fragment.requestFocusByIndex(fragment.lastFocusedButton)
                }
            }

            1 -> {
                if (hasFocus) {
                    OTLogger.b(3, "OTBannerTVFragment", "Forwarding focus to right side of banner view.")
                    val activity = fragment.activity
                    // The QR layout is chosen only when the bottom layout is used, the activity,
                    // the accessibility helper and an enabled accessibility manager are all
                    // present, and the QR code is visible; failing any one falls through.
                    if (!fragment.isBottomButtonLayout || (activity == null || fragment.accessibilityHelper == null || OtSdkHelper.getEnabledAccessibilityManager(activity) == null || !fragment.isQrCodeVisible())) {
                        // Here the text close button wins over bannerCloseButton; if neither is
                        // visible, no focus request is made.
                        if (fragment.isBottomButtonLayout && fragment.isCloseButtonVisible()) {
                            if (fragment.closeTextButton.getVisibility() == View.VISIBLE) {
                                fragment.closeTextButton.requestFocus()
                            } else if (fragment.bannerCloseButton.getVisibility() == View.VISIBLE) {
                                fragment.bannerCloseButton.requestFocus()
                            }
                        } else {
                            fragment.requestFocusByIndex(fragment.lastFocusedButton)
                        }
                    } else {
                        fragment.qrCodeLayout.requestFocus()
                    }
                }
            }

            2 -> {
                if (hasFocus) {
                    OTLogger.b(3, "OTBannerTVFragment", "Moving focus from outside the button view")
                    if (fragment.isBottomButtonLayout) {
                        // This early path needs an inactive fragment whose description text lacks
                        // "href".
                        if (!fragment.isActive && (fragment.bannerUiProperty?.description?.text as String?)?.contains(
                                "href"
                            ) != true
                        ) {
                            if ((if (fragment.accessibilityHelper != null) OtSdkHelper.getEnabledAccessibilityManager(
                                    fragment.activity!!
                                ) else null) == null
                            ) {
                                // The order is reversed from action 1: bannerCloseButton is tried
                                // before the text close button.
                                if (fragment.bannerCloseButton.getVisibility() == View.VISIBLE) {
                                    fragment.bannerCloseButton.requestFocus()
                                } else if (fragment.closeTextButton.getVisibility() == View.VISIBLE) {
                                    fragment.closeTextButton.requestFocus()
                                }
                                // Returning skips the scroll view and runnable handling below.
                                return
                            }
                        }
                        // managePrefFocused is one-shot: clearing it means the next entry takes
                        // the posted runnable path.
                        if (fragment.managePrefFocused) {
                            fragment.managePrefFocused = false
                            fragment.nestedScrollView.requestFocus()
                        } else {
                            // Reading the lateinit item fails early if it has not been set yet
                            fragment.firstFocusedDetailViewItem
                            // Posting runs the runnable after the current focus change finishes;
                            // the bottom layout passes 2 where the other layout passes 1.
                            fragment.nestedScrollView.post(
                                TvBannerFocusRunnable(
                                    fragment,
                                    2
                                )
                            )
                        }
                    } else if (fragment.managePrefFocused) {
                        fragment.managePrefFocused = false
                        fragment.nestedScrollView.requestFocus()
                    } else {
                        // Reading the lateinit item fails early if it has not been set yet
                        fragment.firstFocusedDetailViewItem
                        fragment.nestedScrollView.post(
                            TvBannerFocusRunnable(
                                fragment,
                                1
                            )
                        )
                    }
                }
            }

            else -> {
                // The cast assumes views with this action are TextViews.
                if (hasFocus) fragment.firstFocusedDetailViewItem = v as TextView
            }
        }
    }
}
