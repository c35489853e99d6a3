package eg

import storage.Storage
import usecase.ParamUseCase

/**
 * Records that the free themes promo was shown, so CanShowFreeThemesPromoUseCase no longer offers it.
 */
class MarkFreeThemesShownUseCase(
    private val keyValueStorage: Storage
) : ParamUseCase<Void?, Void?>() {

    override fun execute(param: Void?): Void? {
        keyValueStorage.putBoolean2(FREE_THEMES_PROMO_SHOWN, true)
        return null
    }
}
