package assistant.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.conversation.ui.ConversationLoader

/**
 * The typing loader under a popup's texts: its dots in textColor on backgroundColor.
 */
@Composable
fun LoaderComponent(
    textColor: Color,
    backgroundColor: Color,
) {
    ConversationLoader(backgroundColor = backgroundColor, dotColor = textColor)
}
