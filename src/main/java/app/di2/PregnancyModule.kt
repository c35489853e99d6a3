package app.di2

import android.app.Application
import app.assistant.AssistantStringsProvider
import app.resources.AssistantLauncher
import assistant.strings.AssistantStrings
import dagger.Module
import dagger.Provides
import di.ProviderModule

/**
 * What the assistant screens take from the app: its texts, its theme, the script locale and the
 * profile lookup.
 */
@Module(includes = [ProviderModule::class])
class PregnancyModule {

    @Provides
    fun provideAssistantStrings(application: Application): AssistantLauncher.Provider<AssistantStrings> =
        AssistantStringsProvider(application)
}
