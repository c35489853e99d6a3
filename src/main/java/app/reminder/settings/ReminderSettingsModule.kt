/*
 * Builds a ReminderSettingsPresenter from the reminder service, event tracking and the reminder
 * repository, creating a new presenter on every call.
 */
package app.reminder.settings

import analytics.TrackEventUseCase
import app.reminder.data.ReminderRepository
import app.reminder.data.ReminderService
import app.reminder.settings.mvp.ReminderSettingsPresenter

class ReminderSettingsModule {

    fun provideReminderSettingsPresenter(
        reminderService: ReminderService,
        trackEventUseCase: TrackEventUseCase,
        reminderRepository: ReminderRepository,
    ) = ReminderSettingsPresenter(reminderService, trackEventUseCase, reminderRepository)
}
