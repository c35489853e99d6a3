package app.di2

import app.analytics.FirebaseTracker
import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsListener
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule {

    /**
     * Tracked events reach the trackers through this service; Firebase is the tracker that needs
     * no keys of its own.
     */
    @Provides
    fun provideAnalyticsService(): AnalyticsService {
        return AnalyticsService(listOf(FirebaseTracker()))
    }

    /**
     * Both track use cases send through the same service.
     */
    @Provides
    fun provideAnalyticsListener(analyticsService: AnalyticsService): AnalyticsListener {
        return analyticsService
    }

    @Provides
    fun provideTracker(
        analyticsListener: AnalyticsListener,
        hoursSinceInstall: HoursSinceInstall,
    ): TrackEventUseCase {
        return TrackEventUseCase(analyticsListener, hoursSinceInstall)
    }

    @Provides
    fun provideTrackEventUseCase(
        analyticsService: AnalyticsService,
        hoursSinceInstall: HoursSinceInstall,
    ): analytics.TrackEventUseCase {
        return analytics.TrackEventUseCase(analyticsService, hoursSinceInstall)
    }

    @Provides
    fun provideEventSender(sdkSettings: SdkSettings): HoursSinceInstall {
        return HoursSinceInstall(sdkSettings)
    }
}
