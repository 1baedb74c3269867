/*
 * Returns the SDK theme for the Context's night mode, first storing PiASDK's default theme for
 * that mode in PiASDK.themes when none is set.
 */
@file:JvmName("PiaTheme")

package eu.quamera.pia.ui.themes

import android.content.Context
import android.content.res.Configuration
import eu.quamera.pia.wallets.PiASDK

internal val Context.uiTheme: PiaSDKTheme
get() {
    val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    if (PiASDK.themes[nightModeFlags] == null)
    {
        PiASDK.setThemeForUIMode(PiASDK.netsThemeForUIMode(nightModeFlags, this), nightModeFlags)
    }
    return PiASDK.themes[nightModeFlags]!!
}
