package app.popup.ui

import androidx.compose.runtime.Composable

interface PopupContent {

    @Composable
    fun showPopup(popupId: String, dialogId: String, onDismiss: () -> Unit)
}
