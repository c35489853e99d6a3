package be

import app.common.SafeUseCase
import pd.SalePromotion
import storage.Storage

/**
 * Records that the banner of the given sale was shown to the end: its code is added to the stored
 * list of shown sale banners, which GetActiveSaleBannerUseCase leaves out.
 */
class MarkSaleBannerShownUseCase(
    private val keyValueStorage: Storage
) : SafeUseCase<SalePromotion, Unit?>() {

    override fun execute(parameter: SalePromotion): Unit? {
        val shown = keyValueStorage.getStringList(SALE_BANNER_SHOWN_CODES, emptyList())
        if (parameter.code !in shown) {
            keyValueStorage.putStringList(SALE_BANNER_SHOWN_CODES, shown + parameter.code)
        }
        return null
    }

    companion object {
        const val SALE_BANNER_SHOWN_CODES = "sale_banner_shown_codes"
    }
}
