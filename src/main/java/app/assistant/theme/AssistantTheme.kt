package app.assistant.theme

import androidx.compose.runtime.Composable

object AssistantTheme {
    /**
     * These getters only work in composition and read whatever LocalColorScheme and
     * LocalTypography currently provide.
     */
    val colors: AssistantColors
        @Composable get() = LocalColorScheme.current

    val typography: AssistantTypography
        @Composable get() = LocalTypography.current
}
