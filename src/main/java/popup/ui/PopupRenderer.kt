/*
 * Contract for composing a popup from title, text and close callback.
 */
package popup.ui

import androidx.compose.runtime.Composable

interface PopupRenderer {
    @Composable
    fun render(title: String, text: String, onClose: () -> Unit)
}
