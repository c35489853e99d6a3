package com.gartavio.womancalendar.data.promoCode

import app.billing2.PromoCodeService
import app.dradario.Benefit
import benefits.PromoCodePurchaseStorageImpl
import io.reactivex.Single
import promo4.PromoCode
import promo4.PromoCodeRepository

/**
 * Applies promo codes and lists the premium they give, through the stored applied codes.
 */
class PromoCodeServiceImpl(promoCodeRepository: PromoCodeRepository) : PromoCodeService {

    private val purchaseStorage = PromoCodePurchaseStorageImpl(promoCodeRepository)

    override fun getPromoProducts(): Single<List<Benefit>> = Single.fromCallable { purchaseStorage.getAll() }

    override fun applyPromoCode(promoCode: PromoCode) {
        purchaseStorage.redeem(promoCode)
    }
}
