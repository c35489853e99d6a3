/*
 * Turns HTML into a Compose AnnotatedString. HtmlText parses only once per html value through
 * remember, and toAnnotatedString copies the plain text and carries over only bold and italic
 * StyleSpans.
 */
package app.ui.helpers

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(html: String): AnnotatedString {
    val spanned = remember(html) { HtmlCompat.fromHtml(html, 0) }
    return spanned.toAnnotatedString()
}

fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(toString())

    // Span offsets match the copied text one to one: for "<b>Hi</b> there" the text is "Hi there",
    // with bold on 0 to 2. BOLD_ITALIC and all other span types are dropped.
    getSpans(0, builder.length, StyleSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        when (span.style) {
            Typeface.BOLD ->
                builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)

            Typeface.ITALIC ->
                builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
        }
    }

    return builder.toAnnotatedString()
}
