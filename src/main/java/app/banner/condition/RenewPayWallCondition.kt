/*
 * Banner condition that returns the renew-sale use case's answer, called with a null parameter and
 * false.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import app.offer.RenewSaleActiveCheck as CanShowRenewPayWallUseCase

internal class RenewPayWallCondition(
    private val canShowRenewPayWallUseCase: CanShowRenewPayWallUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return canShowRenewPayWallUseCase.executeNonNull(null, false)
    }
}
