package app.promo

import app.promo.model.PromoBannerRepository
import usecase.SafeUseCase

class PromoBannerResetUseCase (
    private val promoBannerService: PromoBannerRepository
):SafeUseCase<Unit, Unit>(){
    /**
     * Clears the repository's banner cache; the Unit parameter carries nothing.
     */
    override fun execute(param: Unit) {
        promoBannerService.clearCache()
    }
}
