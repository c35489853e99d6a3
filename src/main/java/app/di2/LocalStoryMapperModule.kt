package app.di2

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import story.local.LocalStoryMapperImpl
import storymapper.LocalStoryMapper

/**
 * The local story mapper that the older story pages' presenters take (their own StoryModule gives
 * only the item mapper), on the themed context, as LandadorStoryModule builds it.
 */
@Module
class LocalStoryMapperModule {

    @Provides
    fun provideLocalStoryMapper(@Named("themed") context: Context): LocalStoryMapper = LocalStoryMapperImpl(context)
}
