package app.promo

import app.promo.model.PromoBannerRepository
import usecase.SafeUseCase

class PromoBannerResetUseCase (
    private val promoBannerService: PromoBannerRepository
):SafeUseCase<Unit, Unit>(){
    /**
     * Schedules the repository's banner sync; the Unit parameter carries nothing.
     */
    override fun execute(param: Unit) {
        promoBannerService.clearCache()
    }
}
