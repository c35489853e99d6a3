package app.banner

import banner.interactor.CanShowBannerUseCase
import questions.symptoms.CanShowSyteRenUseCase

class CanShowSyteRenBanner(
    private val canShowSyteRenUseCase: CanShowSyteRenUseCase,
) :
    CanShowBannerUseCase() {
    /**
     * Delegates to the symptoms question check, passing false as the default value.
     */
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowSyteRenUseCase.executeOrDefault(null, false)
}
