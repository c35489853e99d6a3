/*
 * Builds the trial-cancelled reminder and the use cases behind it. The trial-cancelled-at getter
 * and setter each take a key-value Storage and both feed GetNextTrialCancelledSaleUseCase. That
 * next-sale use case is in turn a dependency of the reminder and of
 * GetTrialCancelledSaleAtDateUseCase, so it is built before either.
 */
package lorsabex

import app.onboarding4.GetProfileUseCase
import reminder.ReminderRepository
import reminder.ReminderService
import trialreminder.TrialCancelledReminder
import storage.Storage
import zennonix.GetNextTrialCancelledSaleUseCase
import zennonix.GetTrialCancelledAtUseCase
import zennonix.GetTrialCancelledSaleAtDateUseCase
import zennonix.SetTrialCancelledAtUseCase

class ZennoNixModule {

    fun provideTrialCancelledReminder(
        reminderService: ReminderService,
        getProfileUseCase: GetProfileUseCase,
        reminderRepository: ReminderRepository,
        getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
        getNextTrialCancelledSaleUseCase: GetNextTrialCancelledSaleUseCase,
    ) = TrialCancelledReminder(
        reminderService, getProfileUseCase, reminderRepository, getTrialCancelledAtUseCase,
        getNextTrialCancelledSaleUseCase
    )

    /**
     * Returns GetNextTrialCancelledSaleUseCase, the object that both the reminder and the
     * sale-at-date use case receive.
     */
    fun provideTrialCancelledSaleUseCase(
        getProfileUseCase: GetProfileUseCase,
        getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
        setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase
    ) =
        GetNextTrialCancelledSaleUseCase(getProfileUseCase, getTrialCancelledAtUseCase, setTrialCancelledAtUseCase)

    /**
     * Returns GetTrialCancelledSaleAtDateUseCase wrapping the next-sale use case.
     */
    fun provideNextTrialCancelledSale(getNextTrialCancelledSaleUseCase: GetNextTrialCancelledSaleUseCase) =
        GetTrialCancelledSaleAtDateUseCase(getNextTrialCancelledSaleUseCase)

    /**
     * The getter and setter each need a Storage; the next-sale use case receives one of each.
     */
    fun provideGetTrialCancelledAt(keyValueStorage: Storage) = GetTrialCancelledAtUseCase(keyValueStorage)

    fun provideSetTrialCancelledAt(keyValueStorage: Storage) = SetTrialCancelledAtUseCase(keyValueStorage)

}
