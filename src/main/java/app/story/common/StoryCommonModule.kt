/*
 * Dagger module that binds OrdinalFormatter to the value of LocalizationProvider.provider.
 */
package app.story.common

import app.ordinal.format.OrdinalFormatter
import app.ui.helpers.LocalizationProvider
import dagger.Module
import dagger.Provides

@Module
class StoryCommonModule {

    @Provides
    fun provideOrdinalFormatter(): OrdinalFormatter {
        return LocalizationProvider.provider
    }
}
