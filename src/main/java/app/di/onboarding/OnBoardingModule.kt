/*
 * Wires the onboarding main flow presenter and the services it uses. Billing is chosen at run
 * time: providePaymentGateway switches on the purchase store, using the host
 * OnBoardingEntryActivity for Google Play and the flow Fragment for PriroTec. The activity is
 * itself taken from that Fragment through requireActivity and a cast. So the Fragment must be
 * attached to an OnBoardingEntryActivity when these bindings resolve, or an IllegalStateException
 * or ClassCastException is thrown. The chosen BillingRepository feeds
 * UpdateStoreCountryParamUseCase, which the presenter receives. No binding here is scoped, so each
 * request builds new objects.
 */
package app.di.onboarding

import androidx.fragment.app.Fragment
import analytics.SetParamsTask
import analytics.TrackEventUseCase
import analytics.UserActivatedUseCase
import app.billing2.PurchaseStore as AppPurchaseStore
import app.billing3.BillingRepository
import app.cycle.interactor.ProfileSnapshotUseCase
import app.data.api.ApiService
import app.experiments.DynPriceCycleOver35AvailableUseCase
import app.experiments.DynPriceMillenialsAvailableUseCase
import app.experiments.DynPricePillsAvailableUseCase
import app.experiments.DynPriceSleepAvailableUseCase
import app.experiments.DynPriceSportActivityUseCase
import app.experiments.ExperimentUseCasesRunner
import app.feature.ConceiveDateSixMonthsCheck
import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.IntroOneReviewCheck
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import app.feature.PriroTecPurchaseCheck
import app.feature.StepLoadingStoriesNameCheck
import app.feature.ThreeReviewsLocalPlusCheck
import app.installation.CountryCodeProvider
import app.offer.JackpotSecondTryLabel
import app.offer.SwitchOfferTypeProvider
import app.onboarding4.CompleteOnboardingAction
import app.onboarding4.GetOnBoardingAdConfigUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetProfileValueAction
import app.onboarding4.GetUserLifestyleAction
import app.onboarding4.GetUserMedicationsAction
import app.onboarding4.GetUserSleepQualityAction
import app.onboarding4.SaveProfileUseCase
import app.onboarding4.SaveRichPriceGroupAction
import app.params3.UpdateStoreCountryParamUseCase
import app.prirotec.purchase.PurchaseRepositoryImpl
import app.promo.PromoBannerResetUseCase
import app.session3.SdkSession
import billing.BillingPaymentService
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.app.flow.main.mvp.OnBoardingMainFlowPresenter
import dagger.Module
import dagger.Provides
import paywall.EarlyOnboardingPaywallEnabled
import paywall.SwitchReviewInterruptionCheck
import renledex.BriravikResolver
import subscription.PurchaseStore
import vallera.RemoteBriravikServiceImpl

/**
 * Bindings of the onboarding main flow: its presenter and the use cases only that flow builds.
 */
@Module
class OnBoardingModule {

    /**
     * All 32 arguments are passed to the presenter in the order they are declared. Dagger matches
     * each parameter by type, not by name, and several names differ from their types
     * (isValleZaRUAvailableUseCase is a PriroTecPurchaseCheck), so edit by type. Three of these
     * come from this module: UpdateStoreCountryParamUseCase, PriroTecPurchaseCheck and
     * CompleteOnboardingAction.
     */
    @Provides
    fun provideOnBoardingMainFlowPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        assignRichPriceGroupUseCase: SaveRichPriceGroupAction,
        updatePromoBannersUseCase: PromoBannerResetUseCase,
        initOnBoardingCompletedUseCase: CompleteOnboardingAction,
        trackUserActivatedUseCase: UserActivatedUseCase,
        isValleZaRUAvailableUseCase: PriroTecPurchaseCheck,
        updateStoreCountryParamUseCase: UpdateStoreCountryParamUseCase,
        getOnBoardingAdConfigConfigUseCase: GetOnBoardingAdConfigUseCase,
        isDynPriceSportActivityAvailableUseCase: DynPriceSportActivityUseCase,
        getLifestyleUseCase: GetUserLifestyleAction,
        isDynPriceSleepAvailableUseCase: DynPriceSleepAvailableUseCase,
        getSleepQualityUseCase: GetUserSleepQualityAction,
        isDynPriceCycleOver35AvailableUseCase: DynPriceCycleOver35AvailableUseCase,
        getProfileCycleLengthUseCase: ProfileSnapshotUseCase,
        isDynPriceMillenialsAvailableUseCase: DynPriceMillenialsAvailableUseCase,
        getAgeUseCase: GetProfileValueAction,
        isDynPricePillsAvailableUseCase: DynPricePillsAvailableUseCase,
        getMedicationsUseCase: GetUserMedicationsAction,
        isQuestionWorkWithNutritionistAvailableUseCase: NutritionistQuestionCheck,
        isQuestionMeditationAvailableUseCase: MeditationQuestionCheck,
        isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase: GuiltyPleasureNeutralAnswerCheck,
        isStepLoadingWithStoriesNameAvailableUseCase: StepLoadingStoriesNameCheck,
        isAfterSixMonthsConceiveDateAvailableUseCase: ConceiveDateSixMonthsCheck,
        isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck,
        isThreeReviewsLocalPlusAvailableUseCase: ThreeReviewsLocalPlusCheck,
        isIntroOnlyOneReviewAvailableUseCase: IntroOneReviewCheck,
        getCountryCodeUseCase: CountryCodeProvider,
        isEarlyOnboardingPaywallAvailableUseCase: EarlyOnboardingPaywallEnabled,
        getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
        getTrialOfferTypeUseCase: JackpotSecondTryLabel,
        canShowSecondPayWallUseCase: SwitchReviewInterruptionCheck,
    ): OnBoardingMainFlowPresenter = OnBoardingMainFlowPresenter(
        trackEventUseCase,
        getProfileUseCase,
        assignRichPriceGroupUseCase,
        updatePromoBannersUseCase,
        initOnBoardingCompletedUseCase,
        trackUserActivatedUseCase,
        isValleZaRUAvailableUseCase,
        updateStoreCountryParamUseCase,
        getOnBoardingAdConfigConfigUseCase,
        isDynPriceSportActivityAvailableUseCase,
        getLifestyleUseCase,
        isDynPriceSleepAvailableUseCase,
        getSleepQualityUseCase,
        isDynPriceCycleOver35AvailableUseCase,
        getProfileCycleLengthUseCase,
        isDynPriceMillenialsAvailableUseCase,
        getAgeUseCase,
        isDynPricePillsAvailableUseCase,
        getMedicationsUseCase,
        isQuestionWorkWithNutritionistAvailableUseCase,
        isQuestionMeditationAvailableUseCase,
        isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase,
        isStepLoadingWithStoriesNameAvailableUseCase,
        isAfterSixMonthsConceiveDateAvailableUseCase,
        isOnboardingFlowOptimizationUpd1AvailableUseCase,
        isThreeReviewsLocalPlusAvailableUseCase,
        isIntroOnlyOneReviewAvailableUseCase,
        getCountryCodeUseCase,
        isEarlyOnboardingPaywallAvailableUseCase,
        getGenericOfferTypeUseCase,
        getTrialOfferTypeUseCase,
        canShowSecondPayWallUseCase,
    )

    /**
     * Within this module, storeService is whatever providePaymentGateway returns, so this use case
     * works against Google Play or PriroTec depending on the purchase store.
     */
    @Provides
    fun provideUpdateStoreCountryParamUseCase(
        storeService: BillingRepository,
        updateParamsUseCase: SetParamsTask,
    ): UpdateStoreCountryParamUseCase = UpdateStoreCountryParamUseCase(storeService, updateParamsUseCase)

    /**
     * Google Play bills through the host activity; PriroTec takes the flow fragment as its lifecycle owner.
     */
    @Provides
    fun providePaymentGateway(
        activity: OnBoardingEntryActivity,
        view: Fragment,
        apiService: ApiService,
        purchaseStore: AppPurchaseStore,
    ): BillingRepository = when (purchaseStore) {
        // This branch uses only the activity. The Fragment, ApiService and store are still
        // resolved before the when runs.
        AppPurchaseStore.GOOGLE_PLAY -> BillingPaymentService(activity)
        // PriroTec receives the fragment, the API service and two fixed string arguments. The when
        // expression has no else, so adding a new AppPurchaseStore constant will not compile until
        // a branch is added here.
        AppPurchaseStore.PRIROTEC -> PurchaseRepositoryImpl(
            view,
            apiService,
            "PRIROTEC_CLIENT_KEY_PLACEHOLDER",
            "PRIROTEC_SHOP_ID_PLACEHOLDER",
        )
    }

    /**
     * The flow fragment (bound as Fragment by its subcomponent) lives in OnBoardingEntryActivity.
     */
    @Provides
    fun provideOnBoardingEntryActivity(view: Fragment): OnBoardingEntryActivity =
        view.requireActivity() as OnBoardingEntryActivity

    /**
     * This takes subscription.PurchaseStore, a different type from the AppPurchaseStore alias that
     * picks the gateway. The alias exists because the two imports share a simple name.
     */
    @Provides
    fun provideIsValleZaRUAvailableUseCase(purchaseStore: PurchaseStore): PriroTecPurchaseCheck =
        PriroTecPurchaseCheck(purchaseStore)

    /**
     * Completing onboarding is built from profile saving, the SDK session and the experiments
     * runner. The presenter receives the result as initOnBoardingCompletedUseCase.
     */
    @Provides
    fun provideInitOnBoardingCompletedUseCase(
        saveProfileUseCase: SaveProfileUseCase,
        installationService: SdkSession,
        splitPostOnboardingExperimentsUseCase: ExperimentUseCasesRunner,
    ): CompleteOnboardingAction =
        CompleteOnboardingAction(saveProfileUseCase, installationService, splitPostOnboardingExperimentsUseCase)

    /**
     * Binds the BriravikResolver interface to RemoteBriravikServiceImpl, which is backed by
     * ApiService.
     */
    @Provides
    fun provideRemoteBriravikService(apiService: ApiService): BriravikResolver =
        RemoteBriravikServiceImpl(apiService)
}
