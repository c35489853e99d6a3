package links

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/** A text whose HTML links are drawn as links; a clicked link's address goes to [onTextUrlClick]. */
@Composable
fun LinkText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    onTextUrlClick: (String) -> Unit,
) {
    val listener = LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onTextUrlClick(it.url) } }
    Text(
        text = AnnotatedString.fromHtml(text, linkInteractionListener = listener),
        modifier = modifier,
        style = style,
    )
}
