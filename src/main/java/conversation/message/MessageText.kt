/*
 * Draws a chat message's text inside a rounded bubble. MessageText turns the raw text into an
 * AnnotatedString whose links report to onTextLinkClick, then picks a variant by whether
 * referenceUri is null or empty. The plain variant caps its own width after its first multi-line
 * layout, using a remembered state value that triggers a second measure. The reference variant
 * stacks the text over an icon and an underlined label; tapping the label hands the reference
 * string to onReferenceClick.
 */
package conversation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.sp
import formatting.rememberFormattedText
import assistant.strings.AssistantResources as Localization
import app.message.TextMessage as KegelLevelDialog
import resources.R
import app.assistant.theme.AssistantTheme
import kotlin.math.ceil
import kotlin.math.max

/**
 * Horizontal inner padding of the bubble in dp; MessageTextSimple also adds it twice to the
 * measured line width.
 */
private const val HORIZONTAL_PADDING = 12
/**
 * Vertical inner padding in dp, reused as the gap between the icon and the label in the reference
 * row.
 */
private const val INSET_PADDING = 8

@Composable
fun MessageText(
    message: KegelLevelDialog,
    onReferenceClick: (String) -> Unit,
    onTextLinkClick: (String) -> Unit,
) {
    // Link taps inside the text go to onTextLinkClick, which is a separate callback from the
    // reference label's onReferenceClick.
    val advice = rememberFormattedText(
        message.text,
        linkColor = AssistantTheme.colors.link,
        onLinkClick = onTextLinkClick
    )

    val noteText = message.referenceUri
    // Both null and "" choose the plain bubble, so no reference row appears for an empty
    // reference.
    if (noteText.isNullOrEmpty()) {
        MessageTextSimple(advice)
    } else {
        MessageTextWithRef(advice, noteText, onReferenceClick)
    }
}

@Composable
private fun MessageTextSimple(text: AnnotatedString) {
    val paddingNoteText = HORIZONTAL_PADDING.dp

    // Once the text wraps, the bubble is narrowed to the width of its widest line
    val density = LocalDensity.current
    // Unspecified means no cap has been measured yet, so widthIn leaves the width unconstrained on
    // the first layout.
    var spacing by remember { mutableStateOf(Dp.Unspecified) }
    val mediumTextStyle = AssistantTheme.typography.body
    val textColor = AssistantTheme.colors.onMessageBubble

    // widthIn sits before the inner padding, so the cap must include both horizontal paddings; the
    // 24dp end gap lies outside the cap.
    val bubble = Modifier
        .padding(end = 24.dp)
        .widthIn(max = spacing)
        .background(AssistantTheme.colors.messageBubble, RoundedCornerShape(16.dp))

    val paddings =
        bubble.padding(paddingNoteText, INSET_PADDING.dp, paddingNoteText, INSET_PADDING.dp)
    Text(
        text = text,
        modifier = paddings,
        color = textColor,
        style = mediumTextStyle,
        onTextLayout = { layoutResult ->
            if (spacing == Dp.Unspecified && layoutResult.lineCount > 1) {
                // Finds the widest line in pixels as right minus left edge.
                var widestLine = 0f
                for (i in 0 until layoutResult.lineCount) {
                    widestLine = max(widestLine, layoutResult.getLineRight(i) - layoutResult.getLineLeft(i))
                }

                spacing = with(density) { widestLine.toDp() }
                spacing = ceil(spacing.value).dp + paddingNoteText * 2 + 1.dp
            }
        }
    )
}

@Composable
private fun MessageTextWithRef(text: AnnotatedString, noteText: String, onReferenceClick: (refId: String) -> Unit = {}) {
    val paddingNoteText = HORIZONTAL_PADDING.dp

    val bubble = Modifier
        .padding(end = 24.dp)
        .background(AssistantTheme.colors.messageBubble, RoundedCornerShape(16.dp))

    val paddings =
        bubble.padding(paddingNoteText, INSET_PADDING.dp, paddingNoteText, INSET_PADDING.dp)
    // The bubble modifiers go on the Column, so the text and the reference row share one
    // background; this variant has no width cap.
    Column(modifier = paddings) {
        Text(
            text = text,
            color = AssistantTheme.colors.onMessageBubble,
            style = AssistantTheme.typography.body
        )
        // Together with the Row's 4dp vertical padding, this separates the text from the reference
        // row.
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(INSET_PADDING.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(R.drawable.ic_reference),
                contentDescription = null
            )

            val referenceLabel = Localization.strings.msgTextReference
            val noteTextStyle = TextStyle(
                color = AssistantTheme.colors.reference,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.5.sp,
                textDecoration = TextDecoration.Underline,
                lineHeight = 24.sp
            )
            // indication is null, so a tap shows no ripple. The click passes noteText, not the
            // displayed label, to the callback.
            Text(
                text = referenceLabel,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onReferenceClick(noteText) }),
                style = noteTextStyle
            )
        }
    }
}
