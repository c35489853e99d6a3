package extrapremiumusecase

import storage.Storage
import usecase.ParamUseCase

/**
 * Records that the extra premium (second purchase) banner was shown and acted on.
 */
class MarkExtraPremiumBannerShownUseCase(
    private val keyValueStorage: Storage
) : ParamUseCase<Void?, Void?>() {

    override fun execute(param: Void?): Void? {
        keyValueStorage.putBoolean2(EXTRA_PREMIUM_BANNER_SHOWN, true)
        return null
    }

    companion object {
        const val EXTRA_PREMIUM_BANNER_SHOWN = "extra_premium_banner_shown"
    }
}
