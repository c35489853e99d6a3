package assistant.loader

import androidx.compose.runtime.Composable
import app.conversation.ui.ConversationLoader

/**
 * The loader shown in the popup's input area while its input is not there yet.
 */
@Composable
fun InputLoaderComponent() {
    ConversationLoader()
}
