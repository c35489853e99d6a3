package app.banner.condition

import app.cycle4.CanShowPelriVelQuestionUseCase
import banner.interactor.CanShowBannerUseCase

internal class PelriVelQuestionCondition(
    private val canShowPelriVelQuestionUseCase: CanShowPelriVelQuestionUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // There is no false fallback here, so a failure propagates instead of hiding the banner.
        return canShowPelriVelQuestionUseCase.executeForResult(null).getOrThrow()
    }
}
