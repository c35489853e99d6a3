/*
 * Turns an HTML string into a Compose AnnotatedString, keeping plain text plus bold and italic
 * styling.
 */
package app.ui.utils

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
    // Parsing is remembered per html value, so it reruns only when the string changes; flag 0 is
    // the legacy parsing mode.
    val spanned = remember(html) { HtmlCompat.fromHtml(html, 0) }

    // The span conversion itself runs again on every recomposition.
    return spanned.toAnnotatedString()
}

// Carries bold and italic style spans over; other styles are dropped.
fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(this.toString())

    // The builder holds the same text, so this range covers every style span in the spanned input.
    val spans = getSpans(0, builder.length, StyleSpan::class.java)
    spans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // A BOLD_ITALIC or NORMAL span matches neither branch and is skipped; for "<b>Hi</b>
        // there" the result is "Hi there" with bold on 0 to 2.
        val spanStyle = when (span.style) {
            Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
            Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
            else -> return@forEach
        }
        builder.addStyle(spanStyle, start, end)
    }
    return builder.toAnnotatedString()
}
