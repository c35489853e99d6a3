/*
 * Dagger module that builds the promo-code redemption chain. PromoCodePresenter receives
 * PromoCodeRedeemUseCase, which checks a code through PromoCodeValidator and hands off to
 * GrantPremiumUseCase. That grant step saves the profile through UpdateUserUseCase, whose own
 * dependencies UpdateStoryUseCase and UpdateProfileParamUseCase are also provided here. None of
 * these providers carries a scope annotation, so Dagger calls them again for each request and
 * builds new instances every time.
 */
package app.di.promocode

import analytics.SetParamsTask
import app.billing.StoryRepository
import app.billing2.PromoCodeService
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.settings.promoCode.mvp.PromoCodePresenter
import dagger.Module
import dagger.Provides
import promo4.PromoCodeValidator
import promo5.GrantPremiumUseCase
import promo5.PromoCodeRedeemUseCase

@Module
class PromoCodeModule {

    /**
     * Grant step: it gets UpdateUserUseCase from provideSaveProfileUseCase below and a
     * PromoCodeService, so premium is written to the profile and reported to analytics.
     */
    @Provides
    fun provideGrantPromoCodePremiumUseCase(
        saveProfileUseCase: UpdateUserUseCase,
        fakeBillingService: PromoCodeService,
        trackEventUseCase: TrackEventUseCase,
    ): GrantPremiumUseCase =
        GrantPremiumUseCase(saveProfileUseCase, fakeBillingService, trackEventUseCase)

    /**
     * Arguments are positional, so their order must match the PromoCodeRedeemUseCase constructor:
     * validator, tracker, grant step.
     */
    @Provides
    fun provideApplyPromoCodeUseCase(
        promoCodeService: PromoCodeValidator,
        trackEventUseCase: TrackEventUseCase,
        grantPromoCodePremiumUseCase: GrantPremiumUseCase,
    ): PromoCodeRedeemUseCase =
        PromoCodeRedeemUseCase(promoCodeService, trackEventUseCase, grantPromoCodePremiumUseCase)

    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase =
        UpdateStoryUseCase(storyRepository)

    @Provides
    fun providePromoCodePresenter(
        trackEventUseCase: TrackEventUseCase,
        applyPromoCodeUseCase: PromoCodeRedeemUseCase,
    ): PromoCodePresenter =
        PromoCodePresenter(trackEventUseCase, applyPromoCodeUseCase)

    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask,
    ): UpdateProfileParamUseCase =
        UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)

    /**
     * UpdateUserUseCase needs six collaborators. Two of them come from the providers above, and
     * the rest must already be bound elsewhere in the component.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase,
    ): UpdateUserUseCase =
        UpdateUserUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase,
        )
}
