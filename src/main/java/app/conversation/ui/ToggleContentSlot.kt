/*
 * Declares one composable method that takes a visibility flag and a content lambda.
 */
package app.conversation.ui

import androidx.compose.runtime.Composable

interface ToggleContentSlot {
    @Composable
    fun show(show: Boolean, content: () -> Unit)
}
