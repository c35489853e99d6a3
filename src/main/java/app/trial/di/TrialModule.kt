/*
 * Builds the trial-cancelled use cases and flow with plain factory methods, and each call returns
 * a new instance. Storage backs the getter and setter of the cancellation time. Those two, with
 * the user profile use case, form TrialCancelledWindowUseCase. That use case then feeds both
 * TrialCancelledSaleUseCase and TrialCancelledReminderFlow.
 */
package app.trial.di

import storage.Storage
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.profile.interactor.GetUserUseCase
import promo.reminder.TrialCancelledReminderFlow
import zennonix.GetTrialCancelledAtUseCase
import zennonix.SetTrialCancelledAtUseCase
import zennonix.TrialCancelledSaleUseCase
import zennonix.TrialCancelledWindowUseCase

class TrialModule {

    /**
     * Returns a TrialCancelledSaleUseCase wrapping the TrialCancelledWindowUseCase that
     * provideTrialCancelledSaleUseCase builds.
     */
    fun provideGetNextTrialCancelledSaleUseCase(
        getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase
    ) = TrialCancelledSaleUseCase(getNextTrialCancelledSaleUseCase)

    /**
     * Returns a TrialCancelledWindowUseCase, which needs both the getter and setter of the
     * cancellation time from the two providers below.
     */
    fun provideTrialCancelledSaleUseCase(
        getProfileUseCase: GetUserUseCase,
        getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
        setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase
    ) = TrialCancelledWindowUseCase(
        getProfileUseCase,
        getTrialCancelledAtUseCase,
        setTrialCancelledAtUseCase
    )

    fun provideGetTrialCancelledAtUseCase(
        keyValueStorage: Storage
    ) = GetTrialCancelledAtUseCase(keyValueStorage)

    fun provideSetTrialCancelledAtUseCase(
        keyValueStorage: Storage
    ) = SetTrialCancelledAtUseCase(keyValueStorage)


    /**
     * Only the getter is passed here directly. The setter reaches the flow only through the window
     * use case, and all arguments are passed by name.
     */
    fun provideTrialCancelledPresenter(
        reminderService: ChangeListener,
        getProfileUseCase: GetUserUseCase,
        reminderRepository: ReminderRepository,
        getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
        getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase
    ) = TrialCancelledReminderFlow(
        reminderService = reminderService,
        getProfileUseCase = getProfileUseCase,
        reminderRepository = reminderRepository,
        getTrialCancelledAtUseCase = getTrialCancelledAtUseCase,
        getNextTrialCancelledSaleUseCase = getNextTrialCancelledSaleUseCase
    )
}
