package app.assistant.topbar

import androidx.compose.runtime.Composable
import app.popup.ui.PopupContent

/**
 * Connects the popup module's PopupContent to this app's PopupTopBar composable.
 */
class PopupTopBarImpl : PopupContent {

    @Composable
    override fun showPopup(title: String?, subtitle: String?, onCloseClick: () -> Unit) {
        PopupTopBar(title, subtitle, onCloseClick)
    }
}
