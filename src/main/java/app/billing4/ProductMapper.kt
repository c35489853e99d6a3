/*
 * Builds the app's InAppProduct from one backend product response, formatting its price for
 * display and picking out trial offers.
 */
package app.billing4

import app.billing3.InAppProduct
import app.billing3.ProductOffer
import payment.prirotec.PrirotecProductsResponse
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

object ProductMapper {
    private fun mapTrialPrices(response: PrirotecProductsResponse): List<ProductOffer> {
        val offers = ArrayList<ProductOffer>()
        response.offers.forEach {
            // An offer is kept only if its type is "trial" and also listed in availableOffers;
            // e.g. a trial offer that is missing from availableOffers yields no TrialOffer.
            if (response.availableOffers.contains(it.type) && it.type == "trial") {
                offers.add(ProductOffer.TrialOffer(BigDecimal(it.cost)))
            }
        }
        return offers
    }

    fun toSubscriptionInfo(response: PrirotecProductsResponse): InAppProduct {
        val cost = BigDecimal(response.cost)
        // The format follows the device's default locale; only the currency is swapped in, so
        // symbol placement and separators stay local.
        val currencyInstance = NumberFormat.getCurrencyInstance()
        // Currency.getInstance throws IllegalArgumentException when the code is not a known ISO
        // 4217 currency.
        currencyInstance.currency = Currency.getInstance(response.currency)
        return InAppProduct(
            response.productId,
            currencyInstance.format(cost),
            cost,
            response.currency,
            response.title,
            response.subtitle,
            mapTrialPrices(response)
        )
    }
}
