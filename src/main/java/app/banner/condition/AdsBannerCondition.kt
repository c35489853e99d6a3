/*
 * Banner condition that answers false until the isAdsInitialized callback returns true. Once it
 * does, it asks the ad use case about an interstitial spec and returns that answer.
 */
package app.banner.condition

import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import banner.interactor.CanShowBannerUseCase

internal class AdsBannerCondition(
    private val canShowAdUseCase: CanShowAdUseCase,
    private val isAdsInitialized: () -> Boolean,
    private val isEditPeriodSource: Boolean
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return if (isAdsInitialized.invoke()) {
            // The edit-period flag is fixed at construction and picks InterstitialEditPeriod;
            // otherwise the plain Interstitial spec is used.
            val useCaseParam = when {
                isEditPeriodSource -> CanShowAdUseCase.AdSpec.InterstitialEditPeriod
                else -> CanShowAdUseCase.AdSpec.Interstitial
            }
            canShowAdUseCase(useCaseParam, false)
        } else {
            false
        }
    }
}
