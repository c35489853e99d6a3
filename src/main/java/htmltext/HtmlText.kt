/*
 * Renders an HTML string as Compose text with bold runs and tappable links. Newlines become break
 * tags, the platform parser turns the markup into a Spanned, and its bold and URL spans are copied
 * into an AnnotatedString whose link ranges carry a "url" annotation. On a tap, the last captured
 * text layout maps the pointer position to a character offset, and the link target goes to the
 * caller's callback or, when there is none, to the URI handler.
 */
package htmltext

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTheme

/**
 * Forwards to HtmlText, leaving the extra color at null and link coloring themed.
 */
@Composable
fun ClickableHtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    maxLines: Int? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    onClick: ((String) -> Unit)? = null
) = HtmlText(
    modifier = modifier,
    text = text,
    style = style,
    onClick = onClick,
    maxLines = maxLines,
    overflow = overflow
)

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    onClick: ((String) -> Unit)? = null,
    color: SpanStyle? = null,
    isThemedColor: Boolean = true,
    maxLines: Int? = null,
    overflow: TextOverflow = TextOverflow.Clip
) {
    val localUriHandler = LocalUriHandler.current
    // This value becomes the text color of link ranges in buildAnnotatedHtml, not a background.
    val backgroundColor = if (isThemedColor) {
        AppTheme.colors.palette.accent.link
    } else {
        Color.Unspecified
    }

    // Keyed only on text, so the parsed string is reused across recompositions while text stays
    // the same.
    val annotatedString = remember(text) { parseHtml(text, "<br>").buildAnnotatedHtml(color, backgroundColor) }

    // Null until the first layout pass, so taps before then are ignored.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Both keys restart the gesture handler when the annotations or callback change, so it never
    // reads a stale string.
    val mod = modifier.pointerInput(annotatedString, onClick) {
        detectTapGestures { offset ->
            layoutResult?.also {
                val position = it.getOffsetForPosition(offset)
                // A zero-width range at the tapped offset matches any link covering that
                // character.
                annotatedString.getStringAnnotations("url", position, position)
                    .firstOrNull()
                    ?.let { annotation ->
                        onClick?.invoke(annotation.item)
                            ?: localUriHandler.openUri(annotation.item)
                    }
            }
        }
    }
    BasicText(
        annotatedString,
        modifier = mod,
        style = style,
        onTextLayout = {
            layoutResult = it
        },
        overflow = overflow,
        maxLines = maxLines ?: Int.MAX_VALUE
    )
}

/**
 * HTML parsing collapses raw newlines, so "a\nb" becomes "a<br>b" and still renders on two lines.
 */
private fun parseHtml(text: String, separator: String) =
    Html.fromHtml(
        text.replace("\n", separator),
        Html.FROM_HTML_MODE_COMPACT
    )

private fun Spanned.buildAnnotatedHtml(
    color: SpanStyle?,
    backgroundColor: Color
): AnnotatedString =
    buildAnnotatedString {
        // Span offsets from the Spanned index this same plain text.
        append(this@buildAnnotatedHtml.toString())
        // The caller's style covers the whole text, and later span styles are layered over it.
        color?.also { addStyle(it, 0, length) }
        getSpans(0, this@buildAnnotatedHtml.length, Any::class.java).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            when (span) {
                is StyleSpan -> if (span.style == Typeface.BOLD) {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                }

                is URLSpan -> {
                    addStyle(
                        SpanStyle(color = backgroundColor, textDecoration = TextDecoration.Underline),
                        start,
                        end
                    )
                    // The "url" tag must match the tag HtmlText looks up on tap.
                    addStringAnnotation(
                        tag = "url",
                        annotation = span.url,
                        start = start,
                        end = end
                    )
                }
            }
        }
    }
