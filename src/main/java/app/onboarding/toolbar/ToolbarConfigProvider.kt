/*
 * Lets a screen report whether back is enabled and optionally supply a toolbar config.
 */
package app.onboarding.toolbar

interface ToolbarConfigProvider {
        val isBackEnabled: Boolean
        val toolbarConfig: OnBoardingToolbarConfig?
            get() = null
}
