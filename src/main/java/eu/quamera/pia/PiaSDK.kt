/*
 * Singleton entry point of the payment SDK. start stores the payment handler in the companion and
 * launches PaymentActivity for a result, the theme calls delegate to PiASDK, and the companion
 * tracks one progress bar at a time. Because the handler is a static field, each start replaces
 * the handler of any earlier payment.
 */
package eu.quamera.pia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import eu.quamera.pia.ui.PaymentActivity
import eu.quamera.pia.ui.themes.PiaSDKTheme
import eu.quamera.pia.wallets.PiASDK
import java.lang.ref.WeakReference

/**
 * Entry point of the payment SDK. Themes are kept by [PiASDK], where the payment screens read them.
 */
class PiaSDK private constructor() {

    /**
     * Opens the card payment screen for request code 1000 with the bundle's BUNDLE_MERCHANT_INFO,
     * BUNDLE_ORDER_INFO and, for a saved card, BUNDLE_TOKEN_CARD_INFO; [handler] registers the
     * payment when the user pays.
     */
    fun start(activity: Activity, bundle: Bundle, handler: RegisterPaymentHandler) {
        // The handler is set before the activity is started, so it is already in place when the
        // screen reads it.
        registerPaymentHandler = handler
        // The result comes back to the calling activity's onActivityResult with request code 1000.
        activity.startActivityForResult(Intent(activity, PaymentActivity::class.java).putExtras(bundle), 1000)
    }

    companion object {
        private val instance = PiaSDK()
        /**
         * The bar is held weakly, so this static field does not keep a closed activity's bar
         * alive.
         */
        private var progressIndicator: WeakReference<ProgressBar>? = null

        /** The handler of the payment in progress, for the payment screen. */
        internal var registerPaymentHandler: RegisterPaymentHandler? = null

        @JvmStatic
        fun getInstance(): PiaSDK = instance

        @JvmStatic
        fun netsStandardThemeForUIMode(uiMode: Int, context: Context): PiaSDKTheme =
            PiASDK.netsThemeForUIMode(uiMode, context)

        @JvmStatic
        fun setThemeForUIMode(theme: PiaSDKTheme, uiMode: Int) = PiASDK.setThemeForUIMode(theme, uiMode)

        /** Shows an indeterminate progress indicator over the activity's content. */
        @JvmStatic
        fun addProgressIndicator(activity: Activity) {
            // Any earlier bar is removed first, so at most one is tracked.
            dismissProgressIndicator()
            val bar = ProgressBar(activity)
            // The bar is added on top of the content view, centred, at its own wrap-content size.
            activity.addContentView(
                bar,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER
                )
            )
            progressIndicator = WeakReference(bar)
        }

        @JvmStatic
        fun dismissProgressIndicator() {
            // This does nothing when no bar was added or the bar has been collected; otherwise the
            // bar is removed from whatever parent it has.
            progressIndicator?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
            // The reference is cleared in any case, so a second call does nothing.
            progressIndicator = null
        }
    }
}
