package app.di2

import app.analytics.FirebaseTracker
import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsListener
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.installation.HoursSinceInstall

class AnalyticsModule {

    /**
     * Tracked events reach the trackers through this service; Firebase is the tracker that needs
     * no keys of its own.
     */
    fun provideAnalyticsService(): AnalyticsService {
        return AnalyticsService(listOf(FirebaseTracker()))
    }

    /**
     * Both track use cases send through the same service.
     */
    fun provideAnalyticsListener(analyticsService: AnalyticsService): AnalyticsListener {
        return analyticsService
    }

    fun provideTracker(
        analyticsListener: AnalyticsListener,
        hoursSinceInstall: HoursSinceInstall,
    ): TrackEventUseCase {
        return TrackEventUseCase(analyticsListener, hoursSinceInstall)
    }

    fun provideTrackEventUseCase(
        analyticsService: AnalyticsService,
        hoursSinceInstall: HoursSinceInstall,
    ): analytics.TrackEventUseCase {
        return analytics.TrackEventUseCase(analyticsService, hoursSinceInstall)
    }

    fun provideEventSender(sdkSettings: SdkSettings): HoursSinceInstall {
        return HoursSinceInstall(sdkSettings)
    }
}
