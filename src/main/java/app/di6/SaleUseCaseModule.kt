/*
 * Dagger module that assembles the sale and offer use cases into one dependency graph. The
 * trial-cancelled chain runs from the Get/SetTrialCancelledAt use cases over Storage, through
 * TrialCancelledWindowUseCase and TrialCancelledSaleUseCase, into GetTrialCancelledOfferUseCase.
 * That offer, ActiveSaleFinder and days since profile feed GetEvbeLiaUseCase. ActiveSaleUseCase
 * then gathers the EvbeLia, renew, holiday, BrineNor, anniversary and trial-cancelled sources, and
 * CurrentSaleVisibilityUseCase and GetPersonalOfferUseCase sit on top with the user profile.
 * Dagger resolves the construction order itself, so the graph has to stay acyclic.
 */
package app.di6

import anniversary.GetAnniversarySaleUseCase
import anniversary.GetNextAnniversarySaleUseCase
import app.common.KeyValueStore
import dagger.Module
import dagger.Provides
import storage.Storage
import app.offer.GetEvbeLiaUseCase
import app.offer.GetPersonalOfferUseCase
import app.offer.GetTrialCancelledOfferUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import brinenor.NextBrineNorUseCase
import brinenor.BrineNorOfferProvider
import sale.ActiveSaleUseCase
import sale.CurrentSaleVisibilityUseCase
import sales.ActiveSaleFinder
import session.usecase.SessionFetchAction
import session3.IsRenewSaleShownUseCase
import session3.UpdateSaleSessionUseCase
import zennonix.GetTrialCancelledAtUseCase
import zennonix.SetTrialCancelledAtUseCase
import zennonix.TrialCancelledSaleUseCase
import zennonix.TrialCancelledWindowUseCase

@Module
public final class SaleUseCaseModule 
{
    // The anniversary sale needs the session and key-value store plus the next-anniversary
    // calculation, which in turn depends only on days since the profile.
    @Provides
    public final fun provideCurrentAnniversarySale(keyValueStorage: KeyValueStore, getSessionUseCase: SessionFetchAction, getNextAnniversarySaleUseCase: GetNextAnniversarySaleUseCase): GetAnniversarySaleUseCase {
        return GetAnniversarySaleUseCase(keyValueStorage, getSessionUseCase, getNextAnniversarySaleUseCase)
    }

    // Takes no dependencies. Because it is unscoped, each consumer (GetEvbeLiaUseCase and the
    // active-sale aggregator) gets its own ActiveSaleFinder.
    @Provides
    public final fun provideCurrentHolidaySale(): ActiveSaleFinder {
        return ActiveSaleFinder()
    }

    @Provides
    public final fun provideCurrentBrineNor(getNextBrineNorUseCase: NextBrineNorUseCase): BrineNorOfferProvider {
        return BrineNorOfferProvider(getNextBrineNorUseCase)
    }

    // Aggregates six sale sources. Because nothing here is scoped, the TrialCancelledSaleUseCase
    // and ActiveSaleFinder it receives are separate instances from the ones reached through
    // GetEvbeLiaUseCase.
    @Provides
    public final fun provideCurrentSale(getEvbeLiaUseCase: GetEvbeLiaUseCase, isRenewSaleActiveUseCase: IsRenewSaleShownUseCase, getCurrentHolidaySaleUseCase: ActiveSaleFinder, getCurrentBrineNorUseCase: BrineNorOfferProvider, getCurrentAnniversarySaleUseCase: GetAnniversarySaleUseCase, getCurrentTrialCancelledSaleUseCase: TrialCancelledSaleUseCase): ActiveSaleUseCase {
        return ActiveSaleUseCase(getEvbeLiaUseCase, isRenewSaleActiveUseCase, getCurrentHolidaySaleUseCase, getCurrentBrineNorUseCase, getCurrentAnniversarySaleUseCase, getCurrentTrialCancelledSaleUseCase)
    }

    @Provides
    public final fun provideCurrentTrialCancelledSale(getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase): TrialCancelledSaleUseCase {
        return TrialCancelledSaleUseCase(getNextTrialCancelledSaleUseCase)
    }

    @Provides
    public final fun provideEvbeLia(getCurrentHolidaySaleUseCase: ActiveSaleFinder, getTrialCancelledOfferUseCase: GetTrialCancelledOfferUseCase, getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase): GetEvbeLiaUseCase {
        return GetEvbeLiaUseCase(getCurrentHolidaySaleUseCase, getTrialCancelledOfferUseCase, getDaysSinceOnBoardingCompletedUseCase)
    }

    @Provides
    public final fun provideNextAnniversarySale(getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase): GetNextAnniversarySaleUseCase {
        return GetNextAnniversarySaleUseCase(getDaysSinceOnBoardingCompletedUseCase)
    }

    @Provides
    public final fun provideNextBrineNor(keyValueStorage: KeyValueStore, getProfileUseCase: GetUserUseCase): NextBrineNorUseCase {
        return NextBrineNorUseCase(keyValueStorage, getProfileUseCase)
    }

    // The window use case both reads and writes the trial-cancelled time, so it receives the
    // getter and the setter, both built below over the Storage type.
    @Provides
    public final fun provideTrialCancelledSale(getProfileUseCase: GetUserUseCase, getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase, setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase): TrialCancelledWindowUseCase {
        return TrialCancelledWindowUseCase(getProfileUseCase, getTrialCancelledAtUseCase, setTrialCancelledAtUseCase)
    }

    @Provides
    public final fun provideSaleStatus(getProfileUseCase: GetUserUseCase, getCurrentSaleUseCase: ActiveSaleUseCase): CurrentSaleVisibilityUseCase {
        return CurrentSaleVisibilityUseCase(getProfileUseCase, getCurrentSaleUseCase)
    }

    // Receives the profile plus the EvbeLia, BrineNor and trial-cancelled offer sources. The
    // holiday finder reaches it only through EvbeLia, and the anniversary sale does not reach it
    // at all.
    @Provides
    public final fun provideOffer(getProfileUseCase: GetUserUseCase, getEvbeLiaUseCase: GetEvbeLiaUseCase, getCurrentBrineNorUseCase: BrineNorOfferProvider, getTrialCancelledOfferUseCase: GetTrialCancelledOfferUseCase): GetPersonalOfferUseCase {
        return GetPersonalOfferUseCase(getProfileUseCase, getEvbeLiaUseCase, getCurrentBrineNorUseCase, getTrialCancelledOfferUseCase)
    }

    // The parameter is named keyValueStorage but its type is Storage, a different binding from the
    // KeyValueStore used by the anniversary, BrineNor and renew providers.
    @Provides
    public final fun provideGetTrialCancelledAt(keyValueStorage: Storage): GetTrialCancelledAtUseCase {
        return GetTrialCancelledAtUseCase(keyValueStorage)
    }

    @Provides
    public final fun provideTrialCancelledOffer(getCurrentTrialCancelledSaleUseCase: TrialCancelledSaleUseCase): GetTrialCancelledOfferUseCase {
        return GetTrialCancelledOfferUseCase(getCurrentTrialCancelledSaleUseCase)
    }

    // The renew check and UpdateSaleSessionUseCase take identical dependency types, so both work
    // through KeyValueStore and SessionFetchAction for their renew-sale state.
    @Provides
    public final fun provideRenewSaleActive(keyValueStorage: KeyValueStore, getSessionUseCase: SessionFetchAction): IsRenewSaleShownUseCase {
        return IsRenewSaleShownUseCase(keyValueStorage, getSessionUseCase)
    }

    @Provides
    public final fun provideRenewSale(keyValueStorage: KeyValueStore, getSessionUseCase: SessionFetchAction): UpdateSaleSessionUseCase {
        return UpdateSaleSessionUseCase(keyValueStorage, getSessionUseCase)
    }

    @Provides
    public final fun provideSetTrialCancelledAt(keyValueStorage: Storage): SetTrialCancelledAtUseCase {
        return SetTrialCancelledAtUseCase(keyValueStorage)
    }
}
