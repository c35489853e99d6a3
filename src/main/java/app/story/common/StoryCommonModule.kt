package app.story.common

import app.ordinal.format.OrdinalFormatter
import app.ui.helpers.LocalizationProvider

class StoryCommonModule {

    fun provideOrdinalFormatter(): OrdinalFormatter {
        return LocalizationProvider.provider
    }
}
