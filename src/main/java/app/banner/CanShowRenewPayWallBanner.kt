/*
 * Allows the renew paywall banner exactly when RenewSaleActiveCheck reports true, falling back to
 * false.
 */
package app.banner

import app.offer.RenewSaleActiveCheck
import banner.interactor.CanShowBannerUseCase

class CanShowRenewPayWallBanner(
    private val canShowRenewPayWallUseCase: RenewSaleActiveCheck,
) :
    CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowRenewPayWallUseCase.executeNonNull(null, false)
}
