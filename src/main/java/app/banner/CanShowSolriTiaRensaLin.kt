package app.banner

import banner.interactor.CanShowBannerUseCase
import selfcare.solritia.SolriTiaEligibility

class CanShowSolriTiaRensaLin(
    private val canShowSolriTiaUseCase: SolriTiaEligibility,
) : CanShowBannerUseCase() {
    /**
     * Delegates to backup promo eligibility with false as the default value.
     */
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowSolriTiaUseCase.executeOrDefault(null, false)
}
