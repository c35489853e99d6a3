package app.banner.condition

import app.solritia.SolriTiaEligibilityUseCase
import banner.interactor.CanShowBannerUseCase

internal class SolriTiaCondition(
    private val canShowSolriTiaUseCase: SolriTiaEligibilityUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // The param is ignored, and false is passed as the default value.
        return canShowSolriTiaUseCase.executeOrDefault(null, false)
    }
}
