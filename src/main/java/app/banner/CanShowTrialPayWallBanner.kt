/*
 * Allows the trial paywall banner exactly when ProfileBasedRatingUseCase returns true, with false
 * as its non-null default.
 */
package app.banner

import app.paywall2.ProfileBasedRatingUseCase
import banner.interactor.CanShowBannerUseCase

class CanShowTrialPayWallBanner(
    private val canShowTrialPayWallUseCase: ProfileBasedRatingUseCase,
) :
    CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowTrialPayWallUseCase.executeNonNull(null, false)
}
