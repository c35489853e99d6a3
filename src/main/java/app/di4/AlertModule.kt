package app.di4

import app.renvator.AlertLifecycleTracker
import app.renvator.AlertService

class AlertModule {

    /**
     * Each call builds a new AlertService.
     */
    fun provideAlertStorage(): AlertService = AlertService()

    /**
     * Wraps whatever AlertService the graph supplies as its dependency.
     */
    fun provideAlertService(alertService: AlertService): AlertLifecycleTracker {
        return AlertLifecycleTracker(alertService)
    }
}
