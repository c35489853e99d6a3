package formatting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

// Script and popup texts are Markdown: rendered to HTML, then to an AnnotatedString.
private fun markdownToHtml(text: String): String =
    HtmlRenderer.builder().build().render(Parser.builder().build().parse(text)).trim()

fun annotatedText(text: String): AnnotatedString = AnnotatedString.fromHtml(markdownToHtml(text))

/**
 * Links take linkColor and report their url to onLinkClick; the text is parsed again only when it
 * or the colour changes.
 */
@Composable
fun rememberFormattedText(
    text: String,
    linkColor: Color,
    onLinkClick: (String) -> Unit,
): AnnotatedString {
    val currentOnLinkClick by rememberUpdatedState(onLinkClick)
    return remember(text, linkColor) {
        AnnotatedString.fromHtml(
            markdownToHtml(text),
            linkStyles = TextLinkStyles(style = SpanStyle(color = linkColor)),
            linkInteractionListener = { link ->
                (link as? LinkAnnotation.Url)?.let { currentOnLinkClick(it.url) }
            },
        )
    }
}
