/*
 * Only spaces are removed; tabs, dashes and other separators stay in the content.
 */
package eu.quamera.pia.utils

object StringUtils {
    /** The content without the spaces that format it (a card number as "4111 1111 ..."). */
    @JvmStatic
    fun cleanPatternFromContent(content: String): String = content.replace(" ", "")
}
