/*
 * Declares Dagger providers that build profile, tagging, pricing and story use cases and the beta
 * tester options presenter by passing injected dependencies straight to constructors. Dagger
 * matches providers by return type, so method and parameter names need not match the types. The
 * graph chains: UpdateUserUseCase needs UpdateStoryUseCase and UpdateProfileParamUseCase, and
 * RequestPriceGroupUseCase, CreateProfileUseCase and the presenter in turn need UpdateUserUseCase.
 * None of the providers is scoped, so each injection point receives a fresh instance.
 */
package app.di13

import android.os.Build
import analytics.SetParamsTask
import app.billing.StoryRepository
import app.common.KeyValueStore
import app.analytics2.TagRepository
import app.dradario.DradarioHolder
import app.dradario.PricingGroupProvider
import app.dradario.ThemeHolder
import app.content2.TrackEventUseCase
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.data.api.ApiService
import app.display.SdkSettings
import app.library.SaveTagsUseCase2
import app.library.SymptomSuggestionsUseCase
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.CreateProfileUseCase
import app.profile.interactor.GenerateDebugDataUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.InitUserUseCase
import app.profile.interactor.RequestPriceGroupUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import cycle.model.TypeStore
import com.gartavio.womancalendar.beta.mvp.BetaTesterOptionsPresenter
import com.gartavio.womancalendar.data.profile.PricingGroupProviderImpl
import dagger.Module
import dagger.Provides
import symptom.streak.UpdateStreakUseCase
import milestone.SymptomsMilestoneHandler

@Module
class UseCaseModule {

    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ): UpdateProfileParamUseCase {
        // The instance built here is injected into provideSaveProfileUseCase below.
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }

    @Provides
    fun provideBetaTesterOptionsPresenter(
        initUserUseCase: InitUserUseCase,
        saveTagsUseCase: SaveTagsUseCase2,
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        clearCyclesUseCase: ClearCyclesUseCase,
        changeCyclesUseCase: ChangeCyclesUseCase,
        getPredictedTagsUseCase: SymptomSuggestionsUseCase,
        requestPriceGroupUseCase: RequestPriceGroupUseCase,
        generateDebugDataUseCase: GenerateDebugDataUseCase,
        initOnBoardingCompletedUseCase: CreateProfileUseCase
    ): BetaTesterOptionsPresenter {
        // Arguments are passed positionally, in the order the presenter's constructor takes them.
        return BetaTesterOptionsPresenter(
            initUserUseCase,
            saveTagsUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            clearCyclesUseCase,
            changeCyclesUseCase,
            getPredictedTagsUseCase,
            requestPriceGroupUseCase,
            generateDebugDataUseCase,
            initOnBoardingCompletedUseCase
        )
    }

    @Provides
    fun provideGetPredictedTagsUseCase(
        getProfileUseCase: GetUserUseCase
    ): SymptomSuggestionsUseCase {
        return SymptomSuggestionsUseCase(getProfileUseCase)
    }

    /**
     * Despite its name, this returns CreateProfileUseCase, built from the profile-saving use case
     * and SdkSettings.
     */
    @Provides
    fun provideInitOnBoardingCompletedUseCase(
        saveProfileUseCase: UpdateUserUseCase,
        installationService: SdkSettings
    ): CreateProfileUseCase {
        return CreateProfileUseCase(
            saveProfileUseCase,
            installationService
        )
    }

    /**
     * None of its three dependencies is provided in this module, so they must come from elsewhere
     * in the component.
     */
    @Provides
    fun provideInitUserUseCase(
        trackEventUseCase: TrackEventUseCase,
        profileRepository: DradarioHolder,
        installationService: SdkSettings
    ): InitUserUseCase {
        return InitUserUseCase(
            trackEventUseCase,
            profileRepository,
            installationService
        )
    }

    /**
     * This is bound by return type as UpdateStoryUseCase and is injected into both the
     * profile-save and tag-save use cases.
     */
    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    @Provides
    fun providePriceGroupService(apiService: ApiService): PricingGroupProvider {
        // Device brand and model are read from android.os.Build each time this provider runs, and
        // they are passed along with two fixed string literals.
        val manufacturer = Build.BRAND
        val model = Build.MODEL

        return PricingGroupProviderImpl(apiService, "7.29.2", manufacturer, model
            ,"com.example.app")
    }

    /**
     * This uses the PricingGroupProvider built above, together with tracking, user read and user
     * write use cases and KeyValueStore.
     */
    @Provides
    fun provideRequestPriceGroupUseCase(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        priceGroupService: PricingGroupProvider,
        keyValueStorage: KeyValueStore
    ): RequestPriceGroupUseCase {
        return RequestPriceGroupUseCase(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            priceGroupService,
            keyValueStorage
        )
    }

    /**
     * This is bound as UpdateUserUseCase. Its dependency on UpdateProfileParamUseCase, which needs
     * GetUserUseCase, must not lead back to UpdateUserUseCase, or Dagger rejects the graph at
     * compile time.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase
    ): UpdateUserUseCase {
        return UpdateUserUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase
        )
    }

    /**
     * This is bound as SaveTagsUseCase2. TypeStore arrives under a prediction-service parameter
     * name and SymptomsMilestoneHandler under a milestone-streak one, and these names carry no
     * weight in Dagger's matching.
     */
    @Provides
    fun provideSaveTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        updatePredictionService: TypeStore,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateMilestoneStreakUseCase: SymptomsMilestoneHandler
    ): SaveTagsUseCase2 {
        return SaveTagsUseCase2(
            tagRepository,
            trackEventUseCase,
            updateStreakUseCase,
            updatePredictionService,
            invalidateStoriesUseCase,
            updateMilestoneStreakUseCase
        )
    }
}
