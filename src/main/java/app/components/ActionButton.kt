package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.assistant.theme.AssistantTheme
import selfcare.ui.Button

/**
 * A full-width chat button (the image survey's none and submit buttons) in containerColor with
 * its text in contentColor; a disabled one takes no clicks.
 */
@Composable
fun ActionButton(
    text: String,
    enabled: Boolean = true,
    containerColor: Color = AssistantTheme.colors.primary,
    contentColor: Color = AssistantTheme.colors.onPrimary,
    onClick: () -> Unit,
) {
    Button(
        text = text,
        enabled = enabled,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick,
    )
}
