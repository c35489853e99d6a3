/*
 * Builds the onboarding's profile, storage, params, experiment-check and remote-config objects,
 * plus the API client, by passing each provider's parameters straight into one constructor. The
 * class holds no fields, so each call returns a new object and nothing is shared between
 * providers. Several providers take what others build. SaveRichPriceGroupAction needs
 * SaveProfileUseCase, which in turn needs StoryUpdateUseCase and UpdateProductParamsUseCase.
 * IntroOneReviewCheck needs ThreeReviewsLocalPlusCheck, and GetOnBoardingAdConfigUseCase needs
 * RemoteBriravikService, so whoever calls these must build the inner objects first.
 */
package app.di.module

import android.app.Application

import com.gartavio.womancalendar.onboarding.app.entry.mvp.OnBoardingEntryPresenter

import analytics.TrackEventUseCase
import data.network.ApiService
import apiclient.ApiClient
import zalravex.ConceptionContentCardView
import briravik.GetOnBoardingAdConfigUseCase
import coregistrationapi.RemoteBriravikService
import app.briravik.RemoteBriravikServiceImpl
import app.installation.CountryCodeProvider as GetCountryCodeUseCase
import app.cycle.interactor.ProfileSnapshotUseCase
import app.experiments.DynPriceCycleOver35AvailableUseCase
import app.experiments.DynPriceMillenialsAvailableUseCase
import app.experiments.DynPricePillsAvailableUseCase
import app.experiments.DynPriceSleepAvailableUseCase
import app.experiments.DynPriceSportActivityUseCase
import app.feature.ConceiveDateSixMonthsCheck
import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.IntroOneReviewCheck
import app.feature.MarriedQuestionProvider
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import app.feature.StepLoadingStoriesNameCheck
import app.feature.ThreeReviewsLocalPlusCheck
import app.session3.SdkSession
import network.ApiClientImpl
import analytics.params.SaveParamsAction
import paywall.EarlyOnboardingPaywallEnabled
import country.params.UpdateParamsUseCase
import country.params.UpdateProductParamsUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetProfileValueAction
import app.onboarding4.GetUserLifestyleAction
import app.onboarding4.GetUserMedicationsAction
import app.onboarding4.GetUserSleepQualityAction
import app.onboarding4.PremiumChangedSyncAction
import app.onboarding4.SaveProfileUseCase
import app.onboarding4.SaveRichPriceGroupAction
import app.onboarding4.SaveUserLifestyleAction
import app.onboarding4.SaveUserMedicationsAction
import app.onboarding4.SaveUserSleepQualityAction
import onboarding7.ProfileRepository
import onboarding7.ThemeProvider
import app.splittest.SplitTestToggle
import storage.Storage
import story.StoryRepository
import app.story.StoryUpdateUseCase

/**
 * Stateless: the only ordering rule is that an object passed as a parameter must exist before the
 * provider that takes it is called.
 */
class AppProvidersModule {

    /**
     * The Storage-backed Get and Save lifestyle, medications and sleep quality actions each take
     * only the Storage passed in, so handing them the same instance gives them one common store.
     */
    fun provideSaveUserLifestyleAction(keyValueStorage: Storage) =
        SaveUserLifestyleAction(keyValueStorage)

    fun provideSaveUserMedicationsAction(keyValueStorage: Storage) =
        SaveUserMedicationsAction(keyValueStorage)

    /**
     * The parameter named invalidateStoriesUseCase carries the StoryUpdateUseCase from
     * provideStoryUpdateUseCase, and scheduleSyncPremiumChangedUseCase carries a
     * PremiumChangedSyncAction. The UpdateProductParamsUseCase comes from
     * provideUpdateProductParamsUseCase. Arguments reach the constructor in the declared order, so
     * reordering them here must match the constructor.
     */
    fun provideSaveProfileUseCase(
        themeProvider: ThemeProvider,
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: StoryUpdateUseCase,
        updateProductParamsUseCase: UpdateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase: PremiumChangedSyncAction
    ) =
        SaveProfileUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase
    )

    fun provideSaveUserSleepQualityAction(keyValueStorage: Storage) =
        SaveUserSleepQualityAction(keyValueStorage)

    /**
     * The parameter called updateParamsUseCase is a SaveParamsAction, not an UpdateParamsUseCase,
     * and it is the result's only input.
     */
    fun provideUpdateParamsUseCase(
        updateParamsUseCase: SaveParamsAction
    ) =
        UpdateParamsUseCase(updateParamsUseCase)

    /**
     * Takes the same SaveParamsAction type as provideUpdateParamsUseCase, plus GetProfileUseCase;
     * its result is one of the inputs of provideSaveProfileUseCase.
     */
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetProfileUseCase,
        updateParamsUseCase: SaveParamsAction
    ) =
        UpdateProductParamsUseCase(getProfileUseCase, updateParamsUseCase)

    /**
     * Depends on the SaveProfileUseCase built by provideSaveProfileUseCase, so that whole chain
     * (story update and product params, then profile save) has to be resolved before this provider
     * runs.
     */
    fun provideSaveRichPriceGroupAction(
        saveProfileUseCase: SaveProfileUseCase,
        trackEventUseCase: TrackEventUseCase
    ) =
        SaveRichPriceGroupAction(
            saveProfileUseCase,
            trackEventUseCase,
        )

    /**
     * Builds ApiClientImpl but returns it as the ApiClient interface. The two trailing string
     * literals are fixed here rather than passed in, so changing them means editing this provider.
     */
    fun provideApiClient(
        application: Application,
        apiService: ApiService,
    ): ApiClient = ApiClientImpl(
        application,
        apiService,
        "APP_TOKEN_PLACEHOLDER",
        "7.41.0",
    )

    fun provideGetProfileValueAction(profileRepository: ProfileRepository) =
        GetProfileValueAction(profileRepository)

    fun provideGetUserLifestyleAction(keyValueStorage: Storage) =
        GetUserLifestyleAction(keyValueStorage)

    /**
     * Takes no inputs, so it needs no other provider to run first.
     */
    fun provideMarriedQuestionProvider() = MarriedQuestionProvider()

    fun provideGetUserMedicationsAction(keyValueStorage: Storage) =
        GetUserMedicationsAction(keyValueStorage)

    /**
     * The RemoteBriravikService comes from provideRemoteBriravikService, which builds it from
     * ApiService.
     */
    fun provideGetOnBoardingAdConfigUseCase(
        remoteBriravikService: RemoteBriravikService,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
    ) = GetOnBoardingAdConfigUseCase(
        remoteBriravikService,
        trackEventUseCase,
        getProfileUseCase,
    )

    fun provideProfileSnapshotUseCase(profileRepository: ProfileRepository) = ProfileSnapshotUseCase(profileRepository)

    fun provideGetUserSleepQualityAction(keyValueStorage: Storage) =
        GetUserSleepQualityAction(keyValueStorage)

    fun provideStoryUpdateUseCase(storyRepository: StoryRepository) = StoryUpdateUseCase(storyRepository)

    /**
     * Most providers from here through provideStepLoadingStoriesNameCheck share one shape:
     * Storage, TrackEventUseCase, SplitTestToggle and SdkSession, passed in that order. The
     * exception is provideIntroOneReviewCheck, which takes a ThreeReviewsLocalPlusCheck in place
     * of SdkSession.
     */
    fun provideConceiveDateSixMonthsCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = ConceiveDateSixMonthsCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    /**
     * The five DynPrice providers differ only in the class they construct; their inputs and
     * argument order are identical.
     */
    fun provideDynPriceCycleOver35AvailableUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = DynPriceCycleOver35AvailableUseCase(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideDynPriceMillenialsAvailableUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = DynPriceMillenialsAvailableUseCase(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideDynPricePillsAvailableUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = DynPricePillsAvailableUseCase(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideDynPriceSleepAvailableUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = DynPriceSleepAvailableUseCase(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideDynPriceSportActivityUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = DynPriceSportActivityUseCase(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    /**
     * Takes the same four inputs as the experiment checks even though it builds a class from the
     * paywall package.
     */
    fun provideEarlyOnboardingPaywallEnabled(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession,
    ) = EarlyOnboardingPaywallEnabled(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService,
    )

    /**
     * Because this takes a ThreeReviewsLocalPlusCheck, provideThreeReviewsLocalPlusCheck and its
     * country code input must be resolved before this provider is called.
     */
    fun provideIntroOneReviewCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        isThreeReviewsLocalPlusAvailableUseCase: ThreeReviewsLocalPlusCheck,
    ) = IntroOneReviewCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        isThreeReviewsLocalPlusAvailableUseCase,
    )

    fun provideOnboardingFlowOptimizationCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = OnboardingFlowOptimizationCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideGuiltyPleasureNeutralAnswerCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = GuiltyPleasureNeutralAnswerCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideMeditationQuestionCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = MeditationQuestionCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideNutritionistQuestionCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = NutritionistQuestionCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    fun provideStepLoadingStoriesNameCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession
    ) = StepLoadingStoriesNameCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService
    )

    /**
     * GetCountryCodeUseCase is an import alias for app.installation.CountryCodeProvider. This is
     * the only provider here that takes it, and its result feeds provideIntroOneReviewCheck.
     */
    fun provideThreeReviewsLocalPlusCheck(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        installationService: SdkSession,
        getCountryCodeUseCase: GetCountryCodeUseCase
    ) = ThreeReviewsLocalPlusCheck(
        keyValueStorage,
        trackEventUseCase,
        remoteSplittingManager,
        installationService,
        getCountryCodeUseCase
    )

    /**
     * Constructed with no arguments, so the presenter receives no dependencies from this module.
     */
    fun provideOnBoardingEntryPresenter() = OnBoardingEntryPresenter()

    /**
     * The declared interface return type keeps RemoteBriravikServiceImpl out of consumers
     * such as GetOnBoardingAdConfigUseCase.
     */
    fun provideRemoteBriravikService(
        apiService: ApiService
    ): RemoteBriravikService {
        // Each call creates a fresh instance, so a caller that needs one shared service must keep
        // the returned object itself.
        return RemoteBriravikServiceImpl(apiService)
    }

}
