/*
 * Renders an assistant answer as a text message with a thumbs-up toggle beneath it, keeping the
 * like locally and reporting each change to the caller.
 */
package conversation.message

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.assistant.theme.AssistantTheme
import app.message.TextMessage
import conversation.domain.message.AnswerMessage

/**
 * An answer drawn as a text message, with a like under it that the user can toggle.
 */
@Composable
fun MessageAnswer(
    message: AnswerMessage,
    onReferenceClick: (String) -> Unit,
    onTextLinkClick: (String) -> Unit,
    onLikeChange: (liked: Boolean) -> Unit,
) {
    // Keyed on the message, so a different answer starts unliked again; saveable, so the like
    // survives recreation. It never starts from an earlier like of the message.
    var liked by rememberSaveable(message) { mutableStateOf(false) }
    Column {
        MessageText(TextMessage(message.analyticsId, message.text, message.referenceUri), onReferenceClick, onTextLinkClick)
        // The local state flips before the callback, so the icon changes even if the caller does
        // nothing with it.
        IconToggleButton(
            checked = liked,
            onCheckedChange = {
                liked = it
                onLikeChange(it)
            },
        ) {
            Icon(
                imageVector = if (liked) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp,
                contentDescription = null,
                tint = AssistantTheme.colors.link,
            )
        }
    }
}
