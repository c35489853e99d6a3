/*
 * Banner condition that returns the anniversary paywall use case's answer, called with a null
 * parameter and false.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import app.offer.ShouldShowAnniversaryPayWall as CanShowAnniversaryPayWallUseCase

internal class AnniversaryPayWallCondition(
    private val canShowAnniversaryPayWallUseCase: CanShowAnniversaryPayWallUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return canShowAnniversaryPayWallUseCase.executeNonNull(null, false)
    }
}
