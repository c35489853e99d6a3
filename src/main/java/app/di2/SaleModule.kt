/*
 * Assembles the sale-resolution graph. Leaf use cases backed by Storage, GetSession,
 * GetProfileUseCase and GetDaysSinceProfileDateAction feed the trial-cancelled, anniversary,
 * holiday, BrineNor and EvbeLia resolvers. SaleStatusUseCase combines those resolvers, and
 * CurrentSaleUseCase pairs it with the profile. Dependencies run one way with no cycles, so leaves
 * must be built first. The module keeps no fields and every provider constructs a new object, so
 * sharing one instance between consumers depends on the caller passing the same reference.
 */
package app.di2

import anniversary.CurrentAnniversarySaleUseCase
import anniversary.NextAnniversarySaleUseCase
import holiday.CurrentHolidaySaleUseCase
import offer.EvbeLiaUseCase
import offer.OfferEligibilityUseCase
import offer.TrialCancelledOfferUseCase
import app.sale.NextSaleResolver
import app.sale.SaleWindowResolver
import app.onboarding4.GetDaysSinceProfileDateAction
import app.onboarding4.GetProfileUseCase
import renew.IsRenewSaleActiveUseCase
import renew.SetRenewSaleStatusUseCase
import sale.CurrentSaleUseCase
import sale.SaleStatusUseCase
import app.session2.GetSession
import storage.Storage
import zennonix.GetNextTrialCancelledSaleUseCase
import zennonix.GetTrialCancelledAtUseCase
import zennonix.GetTrialCancelledSaleAtDateUseCase
import zennonix.SetTrialCancelledAtUseCase

class SaleModule {
    /**
     * Sits at the top of the graph: it needs the SaleStatusUseCase from provideSaleStatusUseCase
     * plus the profile use case.
     */
    fun provideCurrentSaleUseCase(
        getProfileUseCase: GetProfileUseCase,
        getCurrentSaleUseCase: SaleStatusUseCase
    ): CurrentSaleUseCase = CurrentSaleUseCase(
        getProfileUseCase = getProfileUseCase,
        getCurrentSaleUseCase = getCurrentSaleUseCase
    )

    /**
     * Needs NextAnniversarySaleUseCase built first, alongside the same Storage and GetSession
     * types the renew-sale providers take.
     */
    fun provideCurrentAnniversarySaleUseCase(
        keyValueStorage: Storage,
        getSessionUseCase: GetSession,
        getNextAnniversarySaleUseCase: NextAnniversarySaleUseCase
    ): CurrentAnniversarySaleUseCase = CurrentAnniversarySaleUseCase(
        keyValueStorage = keyValueStorage,
        getSessionUseCase = getSessionUseCase,
        getNextAnniversarySaleUseCase = getNextAnniversarySaleUseCase
    )

    /**
     * Takes no inputs; both SaleStatusUseCase and EvbeLiaUseCase need it.
     */
    fun provideCurrentHolidaySaleUseCase(): CurrentHolidaySaleUseCase = CurrentHolidaySaleUseCase()

    /**
     * Wraps the SaleWindowResolver from provideNextBrineNorUseCase. The resulting NextSaleResolver
     * is consumed by both SaleStatusUseCase and OfferEligibilityUseCase.
     */
    fun provideCurrentBrineNorUseCase(
        getNextBrineNorUseCase: SaleWindowResolver
    ): NextSaleResolver = NextSaleResolver(
        getNextBrineNorUseCase = getNextBrineNorUseCase
    )

    /**
     * Has the widest fan-in here, so it requires the full chain. For example, the trial-cancelled
     * input alone needs Storage, then GetTrialCancelledAtUseCase and SetTrialCancelledAtUseCase,
     * then GetNextTrialCancelledSaleUseCase, then GetTrialCancelledSaleAtDateUseCase.
     */
    fun provideSaleStatusUseCase(
        getEvbeLiaUseCase: EvbeLiaUseCase,
        isRenewSaleActiveUseCase: IsRenewSaleActiveUseCase,
        getCurrentHolidaySaleUseCase: CurrentHolidaySaleUseCase,
        getCurrentBrineNorUseCase: NextSaleResolver,
        getCurrentAnniversarySaleUseCase: CurrentAnniversarySaleUseCase,
        getCurrentTrialCancelledSaleUseCase: GetTrialCancelledSaleAtDateUseCase
    ): SaleStatusUseCase = SaleStatusUseCase(
        getEvbeLiaUseCase = getEvbeLiaUseCase,
        isRenewSaleActiveUseCase = isRenewSaleActiveUseCase,
        getCurrentHolidaySaleUseCase = getCurrentHolidaySaleUseCase,
        getCurrentBrineNorUseCase = getCurrentBrineNorUseCase,
        getCurrentAnniversarySaleUseCase = getCurrentAnniversarySaleUseCase,
        getCurrentTrialCancelledSaleUseCase = getCurrentTrialCancelledSaleUseCase
    )

    /**
     * Its result is also the sole input of TrialCancelledOfferUseCase, so passing one instance to
     * both keeps them on the same object.
     */
    fun provideCurrentTrialCancelledSaleUseCase(
        getNextTrialCancelledSaleUseCase: GetNextTrialCancelledSaleUseCase
    ): GetTrialCancelledSaleAtDateUseCase = GetTrialCancelledSaleAtDateUseCase(
        getNextTrialCancelledSaleUseCase = getNextTrialCancelledSaleUseCase
    )

    /**
     * Needs the holiday and trial-cancelled-offer resolvers built first. The resulting
     * EvbeLiaUseCase in turn feeds SaleStatusUseCase and OfferEligibilityUseCase.
     */
    fun provideEvbeLiaUseCase(
        getCurrentHolidaySaleUseCase: CurrentHolidaySaleUseCase,
        getTrialCancelledOfferUseCase: TrialCancelledOfferUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction
    ): EvbeLiaUseCase = EvbeLiaUseCase(
        getCurrentHolidaySaleUseCase = getCurrentHolidaySaleUseCase,
        getTrialCancelledOfferUseCase = getTrialCancelledOfferUseCase,
        getDaysSinceOnBoardingCompletedUseCase = getDaysSinceOnBoardingCompletedUseCase
    )

    /**
     * Its only input is GetDaysSinceProfileDateAction, which EvbeLiaUseCase also takes.
     */
    fun provideNextAnniversarySaleUseCase(
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction
    ): NextAnniversarySaleUseCase = NextAnniversarySaleUseCase(
        getDaysSinceOnBoardingCompletedUseCase = getDaysSinceOnBoardingCompletedUseCase
    )

    /**
     * Leaf of the BrineNor chain, built only from storage and profile; its result goes to
     * provideCurrentBrineNorUseCase.
     */
    fun provideNextBrineNorUseCase(
        keyValueStorage: Storage,
        getProfileUseCase: GetProfileUseCase
    ): SaleWindowResolver = SaleWindowResolver(
        keyValueStorage = keyValueStorage,
        getProfileUseCase = getProfileUseCase
    )

    /**
     * Combines GetTrialCancelledAtUseCase and SetTrialCancelledAtUseCase, both built from Storage,
     * with the profile. The result feeds provideCurrentTrialCancelledSaleUseCase.
     */
    fun provideTrialCancelledAtUseCase(
        getProfileUseCase: GetProfileUseCase,
        getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
        setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase
    ): GetNextTrialCancelledSaleUseCase = GetNextTrialCancelledSaleUseCase(
        getProfileUseCase = getProfileUseCase,
        getTrialCancelledAtUseCase = getTrialCancelledAtUseCase,
        setTrialCancelledAtUseCase = setTrialCancelledAtUseCase
    )

    /**
     * Shares EvbeLiaUseCase, NextSaleResolver and TrialCancelledOfferUseCase with the sale-status
     * path, so one instance of each can serve both.
     */
    fun provideOfferEligibilityUseCase(
        getProfileUseCase: GetProfileUseCase,
        getEvbeLiaUseCase: EvbeLiaUseCase,
        getCurrentBrineNorUseCase: NextSaleResolver,
        getTrialCancelledOfferUseCase: TrialCancelledOfferUseCase
    ): OfferEligibilityUseCase = OfferEligibilityUseCase(
        getProfileUseCase = getProfileUseCase,
        getEvbeLiaUseCase = getEvbeLiaUseCase,
        getCurrentBrineNorUseCase = getCurrentBrineNorUseCase,
        getTrialCancelledOfferUseCase = getTrialCancelledOfferUseCase
    )

    fun provideGetTrialCancelledAtUseCase(
        keyValueStorage: Storage
    ): GetTrialCancelledAtUseCase = GetTrialCancelledAtUseCase(
        keyValueStorage = keyValueStorage
    )

    fun provideTrialCancelledOfferUseCase(
        getCurrentTrialCancelledSaleUseCase: GetTrialCancelledSaleAtDateUseCase
    ): TrialCancelledOfferUseCase = TrialCancelledOfferUseCase(
        getCurrentTrialCancelledSaleUseCase = getCurrentTrialCancelledSaleUseCase
    )

    /**
     * Takes the same two inputs as provideSetRenewSaleStatusUseCase. That setter is also the first
     * argument of MarkAllOffersShownUseCase in OfferModule.
     */
    fun provideIsRenewSaleActiveUseCase(
        keyValueStorage: Storage,
        getSessionUseCase: GetSession
    ): IsRenewSaleActiveUseCase = IsRenewSaleActiveUseCase(
        keyValueStorage = keyValueStorage,
        getSessionUseCase = getSessionUseCase
    )

    fun provideSetRenewSaleStatusUseCase(
        keyValueStorage: Storage,
        getSessionUseCase: GetSession
    ): SetRenewSaleStatusUseCase = SetRenewSaleStatusUseCase(
        keyValueStorage = keyValueStorage,
        getSessionUseCase = getSessionUseCase
    )

    fun provideSetTrialCancelledAtUseCase(
        keyValueStorage: Storage
    ): SetTrialCancelledAtUseCase = SetTrialCancelledAtUseCase(
        keyValueStorage = keyValueStorage
    )
}
