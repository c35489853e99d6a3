package purchase

import app.common.SafeUseCase
import app.payments.config.PrefsReader

/**
 * The three yearly products of the "your price" paywall, cheapest first, as remote config lists
 * them (comma-separated). Without such a list there is none, and callers use their own.
 */
class GetYourPriceProductIdsUseCase(
    private val remoteConfig: PrefsReader
) : SafeUseCase<Int, List<String>>() {

    override fun execute(parameter: Int?): List<String>? =
        remoteConfig.readString(KEY_YOUR_PRICE_PRODUCT_IDS)
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .takeIf { it.size == 3 }

    private companion object {
        const val KEY_YOUR_PRICE_PRODUCT_IDS = "your_price_product_ids"
    }
}
