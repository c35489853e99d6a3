/*
 * Renders a text message as a rounded bubble. The message text is first turned into an
 * AnnotatedString whose links go to onTextLinkClick. A non-empty reference URI then selects the
 * reference layout, and anything else selects the plain one. The plain layout measures its own
 * wrapped lines to narrow the bubble. The reference layout puts the text above an icon and a
 * tappable label that hands the URI to onReferenceClick.
 */
package app.conversation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.assistant.theme.AssistantTheme
import app.message.TextMessage
import app.resources.ResourceIcons
import assistant.strings.AssistantResources
import kotlin.math.ceil
import kotlin.math.max
import formatting.rememberFormattedText

@Composable
fun MessageText(
    message: TextMessage,
    onReferenceClick: (String) -> Unit,
    onTextLinkClick: (String) -> Unit
) {
    val text = rememberFormattedText(
        message.text,
        linkColor = AssistantTheme.colors.linkColor,
        onLinkClick = onTextLinkClick
    )
    // Copied into a local so the smart cast from the check below applies; both null and an empty
    // string fall through to the plain bubble.
    val referenceUri = message.referenceUri
    if (!referenceUri.isNullOrEmpty()) {
        MessageTextWithRef(
            text = text,
            referenceUri = referenceUri,
            onReferenceClick = onReferenceClick
        )
    } else {
        MessageTextSimple(text)
    }
}

@Composable
private fun MessageTextSimple(
    text: AnnotatedString
) {
    val horizontalPadding = 12.dp
    val density = LocalDensity.current
    // Starts as Unspecified, so widthIn sets no cap on the first layout. Assigning it later
    // triggers recomposition and a second layout with the tighter cap.
    var maxWidth by remember { mutableStateOf(Dp.Unspecified) }
    Text(
        text = text,
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
            .widthIn(max = maxWidth)
            .background(
                color = AssistantTheme.colors.background,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                start = horizontalPadding,
                top = 8.dp,
                end = horizontalPadding,
                bottom = 8.dp
            ),
        color = AssistantTheme.colors.textColor,
        onTextLayout = { result ->
            // Once the text wraps, shrink the bubble to the widest line plus its padding
            if (maxWidth == Dp.Unspecified && result.lineCount > 1) {
                // The Unspecified guard means the measurement runs once per remembered state.
                // Single-line text never sets a cap because the bubble already hugs it.
                var textRightWidth = 0f
                // Each line's width is right minus left, so its alignment offset is ignored; the
                // maximum over all lines is the widest visible line in pixels.
                for (line in 0 until result.lineCount) {
                    textRightWidth = max(
                        textRightWidth,
                        result.getLineRight(line) - result.getLineLeft(line)
                    )
                }
                maxWidth = with(density) { textRightWidth.toDp() }
                // Example: a widest line of 201.3px at density 2 is 100.65dp, which rounds up to
                // 101dp, plus 24dp of padding plus 1dp gives 126dp. Rounding up and the extra dp
                // keep the cap from dropping below the measured line, which could make it wrap
                // again.
                maxWidth = ceil(maxWidth.value).dp + horizontalPadding * 2 + 1.dp
            }
        },
        style = AssistantTheme.typography.body
    )
}

@Composable
private fun MessageTextWithRef(
    text: AnnotatedString,
    referenceUri: String,
    onReferenceClick: (String) -> Unit = {}
) {
    // Uses the same bubble shape and paddings as the plain layout but no width measurement, so the
    // column is as wide as its widest child.
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
            .background(
                color = AssistantTheme.colors.background,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text,
            color = AssistantTheme.colors.textColor,
            style = AssistantTheme.typography.body
        )
        // Together with the row's 4dp top padding, this leaves 8dp between the message text and
        // the reference row.
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription treats the icon as decorative; the label next to it
            // carries the meaning.
            Image(
                painter = painterResource(ResourceIcons.link),
                contentDescription = null
            )
            // With indication set to null the tap shows no ripple, and the remembered interaction
            // source keeps one instance across recompositions; a tap passes this composable's
            // referenceUri to the callback.
            Text(
                text = AssistantResources.strings.msgTextReference,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onReferenceClick(referenceUri) },
                style = TextStyle(
                    color = AssistantTheme.colors.accent,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.5.em,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 24.sp
                )
            )
        }
    }
}
