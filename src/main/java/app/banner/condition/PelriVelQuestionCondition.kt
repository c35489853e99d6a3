package app.banner.condition

import app.cycle.interactor.CanShowPelriVelQuestionUseCase
import banner.slot.CanShowBannerUseCase

internal class PelriVelQuestionCondition(
    private val canShowPelriVelQuestionUseCase: CanShowPelriVelQuestionUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // There is no false fallback here, so a failure propagates instead of hiding the banner.
        return canShowPelriVelQuestionUseCase(null).getOrThrow()
    }
}
