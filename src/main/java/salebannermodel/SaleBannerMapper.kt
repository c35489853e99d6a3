package salebannermodel

import promotion.HolidaySalePromotion
import provider.OfferInfoProvider

/**
 * The holiday sale banner takes the look of the holiday paywall for the sale's offer type: its
 * holiday title and colours, background and image.
 */
object SaleBannerMapper {

    fun map(salePromotion: HolidaySalePromotion): SaleBannerModel {
        val offerInfo = OfferInfoProvider.get(salePromotion.id)
        return SaleBannerModel(
            titleRes = offerInfo.texts.holidayText,
            titleColor = offerInfo.texts.holidayTextColor,
            discountColor = offerInfo.texts.textColor,
            lifetimeColor = offerInfo.texts.textColor,
            backgroundRes = offerInfo.backgroundRes,
            saleImageRes = offerInfo.image.imageRes
        )
    }
}
