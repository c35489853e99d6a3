package app.ui.utils

import a3.e_2
import a3.s2_2
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import e3.e0_2
import e3.z_2
import o4.b_2

@Composable
fun HtmlText(html: String): e_2 {
    // Recomputed only when html changes and reused across recompositions.
    val spanned = remember(html) { b_2.a(html, 0) }

    return spanned.toAnnotatedString()
}

// Carries bold and italic style spans over; other styles are dropped.
fun Spanned.toAnnotatedString(): e_2 {
    val builder = e_2.b_2()
    // Span offsets below line up because the builder holds the same plain text.
    builder.k(this.toString())

    val spans = getSpans(0, builder.m(), StyleSpan::class.java)
    spans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // A BOLD_ITALIC span matches neither branch and is skipped.
        val spanStyle = when (span.style) {
            Typeface.BOLD -> s2_2(fontWeight = e0_2.b())
            Typeface.ITALIC -> s2_2(fontStyle = z_2.b.a())
            else -> return@forEach
        }
        builder.e(spanStyle, start, end)
    }
    return builder.s()
}
