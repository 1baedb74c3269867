/*
 * Shared helpers of the TV list adapters: one colours a row by its focus and selection state, the
 * other tests a name's first letter against an alphabet range.
 */
package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import colors.parseColorOrDefault
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty
import java.util.Locale

/**
 * Paints a row of a TV list: a focused row takes the button's focus colours, the selected row the
 * menu's active colours (else the button's), any other row the menu's colours.
 */
internal fun paintRow(layout: View, name: TextView, property: DialogUIProperty?, selected: Boolean, focused: Boolean) {
    val button = property?.savePreferencesButton
    val menu = property?.menuProperty
    // Focus wins over selection, e.g. a selected row that has focus takes the button's focus
    // colours.
    val (background, text) = when {
        focused -> Pair(button?.focusColor, button?.focusTextColor)
        selected -> Pair(menu?.activeColor ?: button?.backgroundColor, menu?.activeTextColor ?: button?.textColor)
        else -> Pair(menu?.color, menu?.textColor ?: property?.itemTitle?.textColor as String?)
    }
    layout.setBackgroundColor(parseColorOrDefault(Color.TRANSPARENT, background))
    name.setTextColor(parseColorOrDefault(Color.DKGRAY, text))
}

/** Whether a name starts with a letter of an alphabet filter such as "A-F". */
internal fun nameInRange(name: String, range: String): Boolean {
    val first = name.trim().uppercase(Locale.ROOT).firstOrNull() ?: return false
    // Only the range's first and last characters count, after the name is trimmed and upper-cased,
    // e.g. " bose" gives B, inside "A_F"; a blank name never matches.
    return first in range.first()..range.last()
}
