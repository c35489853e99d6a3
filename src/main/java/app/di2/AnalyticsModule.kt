package app.di2

import android.app.Application
import app.analytics.AdjustTracker
import app.analytics.BrimeLioTracker
import app.analytics.FirebaseTracker
import app.analytics.SdkInitializer
import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsListener
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import dagger.Module
import dagger.Provides
import flags.BuildFlags
import javax.inject.Singleton

@Module
class AnalyticsModule {

    /**
     * Tracked events reach the trackers through this service, one for the app, so each tracker is
     * started once: Firebase and Adjust take conversions (Adjust also ad revenue), BrimeLio custom
     * events, screens and user properties, and the Facebook SDK's logger is set up. Their keys are
     * settings (system properties), empty when unset.
     */
    @Singleton
    @Provides
    fun provideAnalyticsService(application: Application): AnalyticsService {
        return AnalyticsService(
            listOf(
                FirebaseTracker(),
                AdjustTracker(
                    application,
                    System.getProperty("app.facebook.app_id", ""),
                    BuildFlags.isDebug(),
                    System.getProperty("app.adjust.token", ""),
                ),
                BrimeLioTracker(application, System.getProperty("app.brimelio.key", "")),
                SdkInitializer(application),
            )
        )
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
