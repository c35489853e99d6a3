package popup.ui

import androidx.compose.runtime.Composable
import app.di8.AppComponent
import app.popup.ui.PopupContent
import popup.PopupItem
import popup.PopupScript
import popup2.PopupUiState
import popup2.PopupViewModel

/*
 * PopupScreen's reads of the popup state and its calls onto the built popup (popup2.PopupViewModel,
 * app.popup.ui.PopupContent), under the names the screen uses.
 */

/**
 * The loader under the texts shows while the script's parts are still being revealed.
 */
internal val PopupUiState.showHeader: Boolean
    get() = isLoading

/**
 * The input loader stands in for the input while the script loads: the view model gives the input
 * only once loading ends.
 */
internal val PopupUiState.showFooter: Boolean
    get() = isLoading

/**
 * The backdrop's action: the script's background link.
 */
internal val PopupUiState.button: PopupScript.Background?
    get() = background

internal val PopupUiState.texts: List<PopupItem>
    get() = data

/**
 * The link that tapping the backdrop opens.
 */
internal val PopupScript.Background.action: String
    get() = deeplink

/**
 * The header's text under its title.
 */
internal val PopupScript.Header.text: String?
    get() = subtitle

/**
 * The component's popup header renderer.
 */
internal val AppComponent.popup: PopupContent
    get() = networkService()

/**
 * Draws the popup's header with its title and text (each may be null) and the close action.
 */
@Composable
internal fun PopupContent.render(title: String?, text: String?, onClose: () -> Unit) {
    showPopup(title = title, subtitle = text, onClose = onClose)
}

internal fun PopupViewModel.dismiss() {
    closePopup()
}

/**
 * Opens the answer's link; isForm tells an answer of the input (true) from the backdrop (false).
 */
internal fun PopupViewModel.submit(uri: String, isForm: Boolean) {
    openAssistantDialog(uri, isForm)
}
