/*
 * Dagger module that builds the offer and holiday-reminder use cases by passing each constructor
 * the dependencies Dagger resolves from the graph. The trial-cancelled chain builds upward. The
 * get and set trial-cancelled-at use cases wrap Storage, and TrialCancelledWindowUseCase combines
 * them with GetUserUseCase. TrialCancelledSaleUseCase wraps that, GetTrialCancelledOfferUseCase
 * wraps the sale, and GetEvbeLiaUseCase joins it with ActiveSaleFinder and
 * GetDaysSinceProfileUseCase. UpcomingSaleFinder feeds HolidaySaleReminderFlow. No method carries
 * a scope annotation, so Dagger calls the method again for each injection.
 */
package app.di.module

import storage.Storage
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.offer.GetEvbeLiaUseCase
import app.offer.GetTrialCancelledOfferUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import dagger.Module
import dagger.Provides
import promo.reminder.HolidaySaleReminderFlow
import sales.ActiveSaleFinder
import sales.UpcomingSaleFinder
import zennonix.GetTrialCancelledAtUseCase
import zennonix.SetTrialCancelledAtUseCase
import zennonix.TrialCancelledSaleUseCase
import zennonix.TrialCancelledWindowUseCase

@Module
class OfferUseCaseModule {
    /**
     * Built with no arguments, so it needs nothing from the graph; UpcomingSaleFinder below is
     * made the same way.
     */
    @Provides
    fun provideGetCurrentHolidaySaleUseCase(): ActiveSaleFinder {
        return ActiveSaleFinder()
    }

    /**
     * The TrialCancelledWindowUseCase argument comes from provideTrialCancelledAtUseCase in this
     * module.
     */
    @Provides
    fun provideGetCurrentTrialCancelledSaleUseCase(getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase): TrialCancelledSaleUseCase {
        return TrialCancelledSaleUseCase(getNextTrialCancelledSaleUseCase)
    }

    /**
     * Arguments follow GetEvbeLiaUseCase's constructor order: sale finder, trial-cancelled
     * offer, then days since profile.
     */
    @Provides
    fun provideEvbeLiaUseCase(
        getCurrentHolidaySaleUseCase: ActiveSaleFinder,
        getTrialCancelledOfferUseCase: GetTrialCancelledOfferUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
    ): GetEvbeLiaUseCase {
        return GetEvbeLiaUseCase(
            getCurrentHolidaySaleUseCase,
            getTrialCancelledOfferUseCase,
            getDaysSinceOnBoardingCompletedUseCase
        )
    }

    @Provides
    fun provideGetNextHolidaySaleUseCase(): UpcomingSaleFinder {
        return UpcomingSaleFinder()
    }

    /**
     * The return type is inferred from the expression, and Dagger binds the result as
     * TrialCancelledWindowUseCase, which provideGetCurrentTrialCancelledSaleUseCase consumes.
     */
    @Provides
    fun provideTrialCancelledAtUseCase(
        getProfileUseCase: GetUserUseCase,
        getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
        setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase,
    ) = TrialCancelledWindowUseCase(
        getProfileUseCase,
        getTrialCancelledAtUseCase,
        setTrialCancelledAtUseCase
    )

    /**
     * GetUserUseCase, Storage, ChangeListener and ReminderRepository are not provided in
     * this module.
     */
    @Provides
    fun provideGetTrialCancelledAtUseCase(keyValueStorage: Storage) =
        GetTrialCancelledAtUseCase(keyValueStorage)

    @Provides
    fun provideGetTrialCancelledOfferUseCase(getCurrentTrialCancelledSaleUseCase: TrialCancelledSaleUseCase) =
        GetTrialCancelledOfferUseCase(getCurrentTrialCancelledSaleUseCase)

    @Provides
    fun provideSetTrialCancelledAtUseCase(keyValueStorage: Storage) =
        SetTrialCancelledAtUseCase(keyValueStorage)

    /**
     * Arguments go in HolidaySaleReminderFlow's constructor order; the UpcomingSaleFinder is the
     * one built by provideGetNextHolidaySaleUseCase.
     */
    @Provides
    fun provideHolidayReminderService(
        reminderService: ChangeListener,
        getProfileUseCase: GetUserUseCase,
        reminderRepository: ReminderRepository,
        getNextHolidaySaleUseCase: UpcomingSaleFinder,
    ) = HolidaySaleReminderFlow(
        reminderService,
        getProfileUseCase,
        reminderRepository,
        getNextHolidaySaleUseCase
    )
}
