package e9

import pd.SalePromotion
import provider.OfferInfoProvider

/**
 * The sale banner takes the look of the sale paywall for the sale's offer type (its code): the
 * holiday title, the text colour, the sale's accent colour as background and its image.
 */
object SaleBannerUiMapper {

    fun map(salePromotion: SalePromotion): SaleBannerUi {
        val offerInfo = OfferInfoProvider.get(salePromotion.code)
        return SaleBannerUi(
            titleRes = offerInfo.texts.holidayText,
            discountColorRes = offerInfo.texts.textColor,
            lifetimeColorRes = offerInfo.texts.textColor,
            backgroundColorRes = offerInfo.buttonColors.buttonColor,
            imageRes = offerInfo.image.imageRes
        )
    }
}
