package app.theme

import androidx.compose.runtime.Composable
import app.assistant.theme.AssistantColors
import app.assistant.theme.AssistantTheme
import app.assistant.theme.AssistantTypography

/**
 * The chat's theme as the older survey panel (app.input.InputSurvey) reads it: the colours and
 * text styles that AssistantTheme provides where it is composed.
 */
object Theme {

    @Composable
    fun getColor(): AssistantColors = AssistantTheme.colors

    @Composable
    fun getType(): AssistantTypography = AssistantTheme.typography
}
