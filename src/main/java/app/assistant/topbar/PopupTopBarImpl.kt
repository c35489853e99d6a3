package app.assistant.topbar

import androidx.compose.runtime.Composable
import popup.ui.PopupRenderer

/**
 * Connects the popup module's PopupRenderer to this app's PopupTopBar composable.
 */
class PopupTopBarImpl : PopupRenderer {

    @Composable
    override fun render(title: String?, subtitle: String?, onCloseClick: () -> Unit) {
        PopupTopBar(title, subtitle, onCloseClick)
    }
}
