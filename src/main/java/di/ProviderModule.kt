/*
 * Dagger module that binds the interfaces used by the assistant screens to concrete objects. Three
 * providers wrap an injected dependency (ThemeHolder, GetUserUseCase, SdkSettings) in an adapter,
 * two build top bars that need no input, and one returns the injected ApiService as the
 * AssistantApi. None of the providers has a scope annotation, so each injection gets a fresh
 * result from its provider.
 */
package di

import app.assistant.ThemeInitializer
import app.assistant.topbar.ConversationTopBarImpl
import app.assistant.topbar.PopupTopBarImpl
import app.conversation.ui.ToggleContentSlot
import app.data.api.ApiService
import app.popup.ui.PopupContent
import app.assistant.theme.AssistantColors
import app.dradario.ThemeHolder
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import app.script.interactor.GetScriptLocaleUseCase
import app.script.interactor.ScriptParamUseCase
import app.resources.AssistantLauncher
import assistant2.InstallationLocaleProvider
import assistant2.ProfileAvailabilityProvider
import dagger.Module
import dagger.Provides
import syvavio.assistant.data.network.AssistantApi

@Module
public abstract class ProviderModule {
  /**
   * Providers sit in the companion object so Dagger can call them without an instance of the
   * abstract module.
   */
  public companion object {
    @Provides
    public fun provideThemeStore(themeProvider: ThemeHolder): AssistantLauncher.Provider<AssistantColors> =
        ThemeInitializer(themeProvider)

    @Provides
    public fun provideProfileStore(getProfileUseCase: GetUserUseCase): ScriptParamUseCase =
        ProfileAvailabilityProvider(getProfileUseCase)

    @Provides
    public fun provideInstallationStore(installationService: SdkSettings): GetScriptLocaleUseCase =
        InstallationLocaleProvider(installationService)

    /**
     * The popup's top bar and the conversation's top bar come from this app's Compose topbars.
     */
    @Provides
    public fun providePopupContent(): PopupContent = PopupTopBarImpl()

    @Provides
    public fun provideToggleContentSlot(): ToggleContentSlot = ConversationTopBarImpl()

    /**
     * The app's ApiService carries the assistant's endpoints too.
     */
    @Provides
    public fun provideAssistantApi(apiService: ApiService): AssistantApi = apiService
  }
}
