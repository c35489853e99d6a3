package app.di2

import app.renvator.AlertLifecycleTracker
import app.renvator.AlertService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Both bindings are singletons, so the tracker and every other injection site share one
 * AlertService.
 */
@Module
class AlertModule {
    @Provides
    @Singleton
    fun provideAlertHandler(alertService: AlertService): AlertLifecycleTracker {
        return AlertLifecycleTracker(alertService)
    }

    @Provides
    @Singleton
    fun provideAlertService(): AlertService = AlertService()

}
