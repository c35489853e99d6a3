/*
 * Decides whether a banner can show only by whether the current-sale lookup returns non-null.
 */
package banner.check

import banner.interactor.CanShowBannerUseCase
import sale.ActiveSaleUseCase

class HasActiveSaleCheck(
    private val getCurrentSaleUseCase: ActiveSaleUseCase,
) : CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean {
        return getCurrentSaleUseCase.execute(null, null) != null
    }
}
