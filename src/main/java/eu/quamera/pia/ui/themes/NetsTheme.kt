/*
 * Supplies the colours that PiaSDKTheme asks for. Each colour is a mutable ARGB Int that defaults
 * to a light scheme, built from platform Color constants and app colour resources resolved through
 * the given context at construction. darkNetsTheme builds a second instance with a dark palette by
 * passing every colour explicitly. The dark and light properties each hand out one shared
 * instance, created on first access and kept in the companion object, so every NetsTheme returns
 * the same objects after that.
 */
package eu.quamera.pia.ui.themes

import android.content.Context
import android.graphics.Color
import se.sfbio.mobile.android.R

/**
 * As a data class, the context is part of equals, hashCode and copy. Because the colours are vars,
 * changing one on the shared dark or light instance changes it for every caller.
 */
data class NetsTheme(
    private val context: Context,
    override var toolbarColor: Int = Color.WHITE,
    override var toolbarTitleColor: Int = Color.BLACK,
    override var toolbarItemsColor: Int = context.getColor(R.color.pia_custom_blue_tint_color),
    override var webViewNavigationBarColor: Int = Color.WHITE,
    override var webViewNavigationBarItemsColor: Int = context.getColor(R.color.pia_custom_blue_tint_color),
    override var webViewLoaderColor: Int = context.getColor(R.color.pia_custom_blue_tint_color),
    override var backgroundColor: Int = context.getColor(R.color.pia_silver_color),
    override var labelTextColor: Int = Color.BLACK,
    override var textFieldTextColor: Int = Color.BLACK,
    override var textFieldBackgroundColor: Int = Color.WHITE,
    override var buttonTextColor: Int = Color.WHITE,
    override var switchThumbColor: Int = Color.WHITE,
    override var switchOnTintColor: Int = context.getColor(R.color.pia_light_gray_color),
    override var textFieldHintColor: Int = context.getColor(R.color.pia_light_gray_color),
    override var textFieldBorderColor: Int = context.getColor(R.color.pia_light_gray_color),
    override var textFieldErrorColor: Int = context.getColor(android.R.color.holo_red_light),
    override var textFieldSuccessColor: Int = context.getColor(R.color.pia_green_dark_color),
    override var cardIOBackgroundColor: Int = Color.BLACK,
    override var CardIOButtonTextColor: Int = context.getColor(R.color.dark_white_color),
    override var cardIOPreviewFrameColor: Int = Color.BLACK,
    override var cardIOTextColor: Int = Color.WHITE,
    override var tokenCardCVCLayoutBackgroundColor: Int = Color.WHITE,
    override var switchOffTintColor: Int = context.getColor(R.color.pia_gray_color),
    override var buttonBackgroundColor: Int = context.getColor(R.color.dark_custom_blue_tint_color),
    override var cardIOButtonBackgroundColor: Int = Color.WHITE
) : PiaSDKTheme {

    // Every colour parameter is named here, so none falls back to the light defaults, and
    // resources resolve through the context argument rather than this instance's own.
    fun darkNetsTheme(context: Context) = NetsTheme(context,
        toolbarColor = Color.BLACK,
        toolbarTitleColor = Color.WHITE,
        toolbarItemsColor = context.getColor(R.color.dark_custom_blue_tint_color),
        webViewNavigationBarColor = Color.BLACK,
        webViewNavigationBarItemsColor = context.getColor(R.color.pia_custom_blue_tint_color),
        webViewLoaderColor = context.getColor(R.color.dark_custom_blue_tint_color),
        backgroundColor = context.getColor(R.color.dark_light_gray_color),
        labelTextColor = Color.WHITE,
        textFieldTextColor = Color.WHITE,
        textFieldBackgroundColor = Color.BLACK,
        buttonTextColor = Color.WHITE,
        switchThumbColor = Color.BLACK,
        switchOnTintColor = context.getColor(R.color.dark_custom_blue_color),
        textFieldHintColor = context.getColor(R.color.dark_light_gray_color),
        textFieldBorderColor = context.getColor(R.color.dark_light_gray_color),
        textFieldErrorColor = context.getColor(android.R.color.holo_red_light),
        textFieldSuccessColor = context.getColor(R.color.dark_green_dark_color),
        cardIOBackgroundColor = Color.BLACK,
        CardIOButtonTextColor = context.getColor(R.color.pia_white_color),
        cardIOPreviewFrameColor = Color.BLACK,
        cardIOTextColor = Color.WHITE,
        tokenCardCVCLayoutBackgroundColor = Color.BLACK,
        switchOffTintColor = context.getColor(R.color.dark_gray_color),
        buttonBackgroundColor = context.getColor(R.color.dark_custom_blue_tint_color),
        cardIOButtonBackgroundColor = context.getColor(R.color.dark_silver_color)
        )

    val dark : NetsTheme
        get() {
            // NetsTheme.dark means the companion field, not this property; it is built with the
            // context of whichever instance reads it first, and later reads from any instance
            // return that same object.
            if (NetsTheme.dark == null) {
                NetsTheme.dark = darkNetsTheme(context)
            }
            return NetsTheme.dark!!
        }

    val light : NetsTheme
        get() {
            // Same caching as dark: the first reader's context fixes the light instance that all
            // later reads get.
            if (NetsTheme.light == null) {
                NetsTheme.light = NetsTheme(context)
            }
            return NetsTheme.light!!
        }

    // Lazily created themes, shared by all instances
    companion object {
        /**
         * These stay null until the matching property is first read, and nothing here resets them.
         */
        private var dark: NetsTheme? = null
        private var light: NetsTheme? = null
    }
}
