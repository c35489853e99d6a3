/*
 * Contract for a composable that draws a popup from an optional title and subtitle and reports
 * closing through a callback.
 */
package app.popup.ui

import androidx.compose.runtime.Composable

interface PopupContent {

    @Composable
    fun showPopup(title: String?, subtitle: String?, onClose: () -> Unit)
}
