/*
 * Declares a component that the nested Factory builds from
 * AssistantLauncher.AssistantDependencies; the built component then hands out a PopupContent,
 * Provider wrappers for AssistantColors and AssistantStrings, a PaywallView, a ToggleContentSlot
 * and a ViewModelProvider.Factory.
 */
package app.di8

import androidx.lifecycle.ViewModelProvider
import app.assistant.theme.AssistantColors
import app.conversation.ui.ToggleContentSlot
import app.popup.ui.PopupContent
import app.resources.AssistantLauncher
import app.survey.input.PaywallView
import assistant.strings.AssistantStrings

interface AppComponent {

    interface Factory {
        fun create(
            dependencies: AssistantLauncher.AssistantDependencies
        ): AppComponent
    }

    fun networkService() : PopupContent
    fun cacheHandler() : AssistantLauncher.Provider<AssistantColors>
    fun analyticsHandler() : AssistantLauncher.Provider<AssistantStrings>
    fun localStore() : PaywallView
    fun logger() : ToggleContentSlot

    fun viewModelFactory(): ViewModelProvider.Factory
}
