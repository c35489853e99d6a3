package app.assistant.topbar

import androidx.compose.runtime.Composable
import conversation.ui.TopBarRenderer

/**
 * Connects the conversation module's TopBarRenderer to this app's Compose top bar.
 */
class ConversationTopBarImpl : TopBarRenderer {

    @Composable
    override fun renderTopBar(isEnabled: Boolean, onCloseClick: () -> Unit) {
        ConversationTopBar(isEnabled, onCloseClick)
    }
}
