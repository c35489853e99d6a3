/*
 * Factory functions that assemble the promo code and profile-saving use cases and the view model
 * factory. Their results chain together. The stories and product-params use cases are parameters
 * of SaveProfileUseCase. That use case is a parameter of GrantPromoCodePremiumUseCase, which goes
 * into ApplyPromoCodeUseCase, which goes into the view model factory. Building them therefore runs
 * from createInvalidateStoriesUseCase and createUpdateProductParamsUseCase toward
 * createViewModelFactory.
 */
package injection

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.onboarding4.GetProfileUseCase
import app.onboarding4.PremiumChangedSyncAction
import app.onboarding4.SaveProfileUseCase
import app.story.StoryUpdateUseCase
import country.params.UpdateProductParamsUseCase
import analytics.params.SaveParamsAction
import onboarding7.ProfileRepository
import onboarding7.ThemeProvider
import story.StoryRepository
import subscription.PromoCodeRepository
import promoservice.PromoCodeService
import promocode.ApplyPromoCodeUseCase
import promocode.GrantPromoCodePremiumUseCase

abstract class PremiumModule {
    companion object {
        /**
         * Hands both dependencies to ProfileViewModelFactory, which reads the profile from the
         * creation extras only when a view model is requested.
         */
        internal fun createViewModelFactory(
            trackEventUseCase: TrackEventUseCase,
            applyPromoCodeUseCase: ApplyPromoCodeUseCase,
        ): (s5.a_2) -> ViewModel {
            return ProfileViewModelFactory(trackEventUseCase, applyPromoCodeUseCase)
        }

        /**
         * Takes the results of createInvalidateStoriesUseCase and
         * createUpdateProductParamsUseCase, so those must be built first.
         */
        internal fun createSaveProfileUseCase(
            themeProvider: ThemeProvider,
            profileRepository: ProfileRepository,
            trackEventUseCase: TrackEventUseCase,
            invalidateStoriesUseCase: StoryUpdateUseCase,
            updateProductParamsUseCase: UpdateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase: PremiumChangedSyncAction,
        ): SaveProfileUseCase {
            return SaveProfileUseCase(
                themeProvider,
                profileRepository,
                trackEventUseCase,
                invalidateStoriesUseCase,
                updateProductParamsUseCase,
                scheduleSyncPremiumChangedUseCase,
            )
        }

        /**
         * Needs the grant use case, which itself depends on a SaveProfileUseCase.
         */
        internal fun createApplyPromoCodeUseCase(
            promoCodeService: PromoCodeService,
            trackEventUseCase: TrackEventUseCase,
            grantPromoCodePremiumUseCase: GrantPromoCodePremiumUseCase,
        ): ApplyPromoCodeUseCase {
            return ApplyPromoCodeUseCase(promoCodeService, trackEventUseCase, grantPromoCodePremiumUseCase)
        }

        /**
         * The result is what SaveProfileUseCase receives as its invalidateStoriesUseCase argument.
         */
        internal fun createInvalidateStoriesUseCase(
            storyRepository: StoryRepository,
        ): StoryUpdateUseCase {
            return StoryUpdateUseCase(storyRepository)
        }

        /**
         * Sits between profile saving and promo code application in the chain; the repository is
         * passed through as the second constructor argument.
         */
        internal fun createGrantPromoCodePremiumUseCase(
            saveProfileUseCase: SaveProfileUseCase,
            fakeBillingService: PromoCodeRepository,
            trackEventUseCase: TrackEventUseCase,
        ): GrantPromoCodePremiumUseCase {
            return GrantPromoCodePremiumUseCase(saveProfileUseCase, fakeBillingService, trackEventUseCase)
        }

        /**
         * Its result is the product-params dependency of SaveProfileUseCase.
         */
        internal fun createUpdateProductParamsUseCase(
            getProfileUseCase: GetProfileUseCase,
            updateParamsUseCase: SaveParamsAction,
        ): UpdateProductParamsUseCase {
            return UpdateProductParamsUseCase(getProfileUseCase, updateParamsUseCase)
        }
    }
}
