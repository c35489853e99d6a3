/*
 * Draws a foldable chat message whose fold state lives in this composable and is reported upward
 * through onFoldChange rather than owned by the caller. The title and the toggle label always
 * show; the body text and the reference row show only while unfolded.
 */
package app.conversation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.assistant.theme.AssistantTheme
import app.message.FoldableTextMessage
import app.resources.ResourceIcons
import assistant.strings.AssistantResources
import formatting.rememberFormattedText

/**
 * A bubble with a title and a text that folds away. It starts as the message's isFolded says;
 * every tap on the toggle flips it and reports the new folded value.
 */
@Composable
fun MessageFoldableText(
    message: FoldableTextMessage,
    onReferenceClick: (String) -> Unit,
    onTextLinkClick: (String) -> Unit,
    onFoldChange: (folded: Boolean) -> Unit,
) {
    // Keyed on the message, so a different message starts again from its own isFolded, while the
    // same message keeps its current state across recomposition and saved-state restore.
    var folded by rememberSaveable(message) { mutableStateOf(message.isFolded) }
    // Formatted on every composition even while folded, so links work as soon as the body is
    // shown; link taps go to onTextLinkClick.
    val text = rememberFormattedText(
        message.text,
        linkColor = AssistantTheme.colors.linkColor,
        onLinkClick = onTextLinkClick
    )
    // The first end padding sits outside the background, leaving a 24dp gap beside the bubble; the
    // second padding sits inside it and spaces the content from the rounded edge.
    Column(
        modifier = Modifier
            .padding(end = 24.dp)
            .background(
                color = AssistantTheme.colors.background,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = message.title,
            color = AssistantTheme.colors.textColor,
            style = AssistantTheme.typography.body.copy(fontWeight = FontWeight.Medium)
        )
        // Folded hides only the body; the title above and the toggle below stay in place.
        if (!folded) {
            Text(
                text,
                color = AssistantTheme.colors.textColor,
                style = AssistantTheme.typography.body
            )
        }
        // While folded the label offers expandText, and while unfolded it offers collapseText.
        Text(
            text = if (folded) message.expandText else message.collapseText,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The state flips before the callback, so onFoldChange gets the new value: a tap
                // on a folded message reports false.
                folded = !folded
                onFoldChange(folded)
            },
            color = AssistantTheme.colors.accent,
            style = AssistantTheme.typography.body
        )
        // Copied into a local so the null-or-empty check lets referenceUrl be passed as non-null
        // inside the click lambda.
        val referenceUrl = message.referenceUrl
        // The reference row needs both an unfolded message and a non-empty URL; a null or empty
        // URL hides it in either state.
        if (!folded && !referenceUrl.isNullOrEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the reference text beside it carries
                // the meaning.
                Image(
                    painter = painterResource(ResourceIcons.link),
                    contentDescription = null
                )
                // With indication null the tap shows no ripple, the same as the toggle above.
                Text(
                    text = AssistantResources.strings.msgTextReference,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onReferenceClick(referenceUrl) },
                    color = AssistantTheme.colors.accent,
                    style = AssistantTheme.typography.body.copy(textDecoration = TextDecoration.Underline)
                )
            }
        }
    }
}
