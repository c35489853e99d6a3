package app.trial.di

import app.common.KeyValueStore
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
     * This wraps the window use case, so provideTrialCancelledSaleUseCase must be resolvable
     * first.
     */
    fun provideGetNextTrialCancelledSaleUseCase(
        getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase
    ) = TrialCancelledSaleUseCase(getNextTrialCancelledSaleUseCase)

    /**
     * The window use case reads and writes the cancellation time only through the get and set use
     * cases below.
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

    /**
     * Get and set share a stored value only when they are given the same KeyValueStore instance.
     */
    fun provideGetTrialCancelledAtUseCase(
        keyValueStorage: KeyValueStore
    ) = GetTrialCancelledAtUseCase(keyValueStorage)

    fun provideSetTrialCancelledAtUseCase(
        keyValueStorage: KeyValueStore
    ) = SetTrialCancelledAtUseCase(keyValueStorage)


    /**
     * The flow takes the window use case directly, not the sale wrapper from the first provider.
     */
    fun provideTrialCancelledPresenter(
        reminderService: ChangeListener,
        getProfileUseCase: GetUserUseCase,
        reminderRepository: ReminderRepository,
        getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
        getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase
    ) = TrialCancelledReminderFlow(
        reminderService = reminderService,
        getUserUseCase = getProfileUseCase,
        reminderRepository = reminderRepository,
        getTrialCancelledAtUseCase = getTrialCancelledAtUseCase,
        getTrialCancelledWindowUseCase = getNextTrialCancelledSaleUseCase
    )
}
