package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.assistant.theme.AssistantTheme
import selfcare.ui.Button

/**
 * A full-width chat button (the survey panel's none and submit buttons): color fills it and onMy
 * colours its text; a disabled one takes no clicks.
 */
@Composable
fun ThemeButton(
    text: String,
    color: Color = AssistantTheme.colors.primary,
    onMy: Color = AssistantTheme.colors.onPrimary,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        text = text,
        enabled = isEnabled,
        containerColor = color,
        contentColor = onMy,
        onClick = onClick,
    )
}
