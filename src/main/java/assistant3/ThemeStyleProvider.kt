package assistant3

import assessment.AssessmentNavigator
import onboarding7.ThemeProvider
import palette.PaywallPalette
import palette.PaywallPalettes

class ThemeStyleProvider(private val themeProvider: ThemeProvider) :
    AssessmentNavigator.Provider<PaywallPalette> {

    override fun invoke(): PaywallPalette {
        // The theme is read on each call, so the palette follows the current theme.
        val theme = themeProvider.getTheme()
        return if (theme.isDark()) PaywallPalettes.dark() else PaywallPalettes.light()
    }
}
