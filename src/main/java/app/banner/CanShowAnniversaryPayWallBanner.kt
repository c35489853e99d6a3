/*
 * Allows the anniversary paywall banner exactly when ShouldShowAnniversaryPayWall says so, with
 * false as its non-null default.
 */
package app.banner

import app.offer.ShouldShowAnniversaryPayWall
import banner.interactor.CanShowBannerUseCase

class CanShowAnniversaryPayWallBanner(
    private val canShowAnniversaryPayWallUseCase: ShouldShowAnniversaryPayWall,
) : CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowAnniversaryPayWallUseCase.executeNonNull(null, false)
}
