/*
 * Shows a possibly null string as legacy-mode HTML in the view, with null shown as empty text.
 */
package textviews

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows a text of the consent data, which may hold simple HTML, in the view. */
fun populate(context: Context, textView: TextView, text: String?) {
    textView.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
