package benefits

import app.billing2.AdBenefitsService
import app.billing2.ProductIdProvider
import app.billing2.PromoCodeProvider

/**
 * Draws on the stored campaign ids and the redeemed promo codes.
 */
class AdBenefitsServiceImpl(
    private val localAdBenefitsStorage: ProductIdProvider,
    private val localPromoCodePurchaseStorage: PromoCodeProvider
) : AdBenefitsService
