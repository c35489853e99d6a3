/*
 * Supplies the assistant color palette, picking dark colors when the theme holder's settings
 * report available and light colors otherwise.
 */
package app.assistant

import app.assistant.theme.AssistantColors
import app.assistant.theme.darkColors
import app.assistant.theme.lightColors
import app.dradario.ThemeHolder
import app.resources.AssistantLauncher.Provider

class ThemeInitializer(
    private val themeProvider: ThemeHolder
) : Provider<AssistantColors> {

    override operator fun invoke(): AssistantColors {
        // The check runs on every invocation, so a settings change shows up on the next call.
        return if (themeProvider.settings.isAvailable()) {
            darkColors()
        } else {
            lightColors()
        }
    }
}
