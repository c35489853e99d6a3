package app.banner

import banner.interactor.CanShowBannerUseCase
import app.cycle4.CanShowPelriVelQuestionUseCase

class CanShowPelriVelBanner(private val canShowPelriVelQuestionUseCase: CanShowPelriVelQuestionUseCase) : CanShowBannerUseCase() {
    /**
     * getOrThrow rethrows a failed result rather than hiding the banner.
     */
    override suspend fun buildUseCase(param: Param): Boolean = canShowPelriVelQuestionUseCase.executeForResult(null).getOrThrow()
}
