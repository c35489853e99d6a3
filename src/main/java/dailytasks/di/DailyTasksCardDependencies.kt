/*
 * Declares the getters through which the daily-tasks card's component obtains the application,
 * key-value storage, both task DAOs, the profile and event-tracking use cases and the theme
 * provider from its host.
 */
package dailytasks.di

import analytics.TrackEventUseCase
import android.app.Application
import app.onboarding4.GetProfileUseCase
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import onboarding7.ThemeProvider
import storage.Storage

/**
 * What the daily-tasks card's component takes from the application's dependencies.
 */
interface DailyTasksCardDependencies {
    fun getApplication(): Application
    fun getKeyValueStorage(): Storage
    fun getTaskSeriesDao(): TaskSeriesDao
    fun getTaskInstanceDao(): TaskInstanceDao
    fun getGetProfileUseCase(): GetProfileUseCase
    fun getTrackEventUseCase(): TrackEventUseCase
    fun getProfileThemeProvider(): ThemeProvider
}
