package eu.quamera.pia

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import eu.quamera.pia.ui.themes.PiaSDKTheme
import eu.quamera.pia.wallets.PiASDK
import java.lang.ref.WeakReference

/**
 * Entry point of the payment SDK. Themes are kept by [PiASDK], where the payment screens read them.
 */
class PiaSDK private constructor() {

    companion object {
        private val instance = PiaSDK()
        private var progressIndicator: WeakReference<ProgressBar>? = null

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
            dismissProgressIndicator()
            val bar = ProgressBar(activity)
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
            progressIndicator?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
            progressIndicator = null
        }
    }
}
