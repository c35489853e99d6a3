package app.di2

import app.content2.TrackEventUseCase
import app.prefs.ContentBlock
import app.prefs.FeedItem
import app.prefs.PartnerApiService
import app.prefs.RemoteStoryCategoryMapper
import cycle.usecase.CycleTypeUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Event tracking, and the stored reminder settings that the application holds. Each settings
 * object reads and writes its own stored values, so a new one is made for each request.
 */
@Module(includes = [AnalyticsModule::class, NotificationModule.Bindings::class])
class NotificationModule {

    @Provides
    fun provideContentBlock(): ContentBlock = ContentBlock()

    @Provides
    fun providePartnerApiService(): PartnerApiService = PartnerApiService()

    @Provides
    fun provideFeedItem(): FeedItem = FeedItem()

    @Provides
    fun provideRemoteStoryCategoryMapper(): RemoteStoryCategoryMapper = RemoteStoryCategoryMapper()

    @Module
    interface Bindings {
        /**
         * Code that takes the event tracker as a CycleTypeUseCase gets the same TrackEventUseCase.
         */
        @Binds
        fun bindCycleTypeUseCase(trackEventUseCase: TrackEventUseCase): CycleTypeUseCase
    }
}
