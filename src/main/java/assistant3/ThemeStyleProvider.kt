/*
 * Picks the assistant palette from the current theme. Each call asks ThemeProvider again, so a
 * theme change shows the next time the navigator calls it.
 */
package assistant3

import assessment.AssessmentNavigator
import onboarding7.ThemeProvider
import app.assistant.theme.AssistantColors as PaywallPalette
import app.assistant.theme.darkColors
import app.assistant.theme.lightColors

class ThemeStyleProvider(private val themeProvider: ThemeProvider) :
    AssessmentNavigator.Provider<PaywallPalette> {

    override fun invoke(): PaywallPalette {
        val theme = themeProvider.getTheme()
        return if (theme.isDark) darkColors() else lightColors()
    }
}
