package di

import app.assistant.ThemeInitializer
import app.assistant.theme.AssistantColors
import app.dradario.ThemeHolder
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import app.script.interactor.GetScriptLocaleUseCase
import app.script.interactor.ScriptParamUseCase
import app.theming.Theming
import assistant2.InstallationLocaleProvider
import assistant2.ProfileAvailabilityProvider

/**
 * Wiring that maps app-level services to the assistant-side contracts the rest of the graph
 * consumes.
 */
public abstract class ProviderModule {
  public companion object {
    /**
     * The assistant's color theming is built from the given ThemeHolder.
     */
    public fun provideThemeStore(themeProvider: ThemeHolder): Theming.Provider<AssistantColors> =
        ThemeInitializer(themeProvider)

    /**
     * Profile availability is exposed through the ScriptParamUseCase contract.
     */
    public fun provideProfileStore(getProfileUseCase: GetUserUseCase): ScriptParamUseCase =
        ProfileAvailabilityProvider(getProfileUseCase)

    public fun provideInstallationStore(installationService: SdkSettings): GetScriptLocaleUseCase =
        InstallationLocaleProvider(installationService)
  }
}
