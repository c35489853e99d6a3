package app.assistant.topbar

import androidx.compose.runtime.Composable
import app.conversation.ui.ToggleContentSlot

/**
 * Connects the conversation module's ToggleContentSlot to this app's Compose top bar.
 */
class ConversationTopBarImpl : ToggleContentSlot {

    @Composable
    override fun show(isEnabled: Boolean, onCloseClick: () -> Unit) {
        ConversationTopBar(isEnabled, onCloseClick)
    }
}
