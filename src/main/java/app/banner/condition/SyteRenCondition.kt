package app.banner.condition

import app.tags.question.CanShowSyteRenUseCase
import banner.interactor.CanShowBannerUseCase

internal class SyteRenCondition(
    private val canShowSyteRenUseCase: CanShowSyteRenUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // The param is unused, and false is passed as the fallback value.
        return canShowSyteRenUseCase.execute(null, false)
    }
}
