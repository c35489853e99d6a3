/*
 * Stores applied promo codes as a JSON array and reads them back. mapBack flattens each
 * AppliedPromoCode into AppliedPromoCodeJson, formatting both dates with DateTimeUtils. map parses
 * the array and rebuilds the PromoCode subtype from the discount percent. Here map goes from text
 * to objects, which is the reverse of BenefitJsonMapper's direction.
 */
package com.gartavio.womancalendar.data.promoCode

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import mapping.DataMapper
import org.threeten.bp.LocalDateTime
import promo4.AppliedPromoCode
import promo4.PromoCode

class AppliedPromoCodeJsonMapper : DataMapper<String, List<AppliedPromoCode>> {
    private val gson: Gson = GsonBuilder().create()

    override fun mapBack(data: List<AppliedPromoCode>): String {
        return gson.toJson(data.map { this.toAppliedPromoCodeJson(it) })
    }

    override fun map(data: String): List<AppliedPromoCode> {
        val appliedPromoCodesListType = AppliedPromoCodeListType().type
        return gson.fromJson<List<AppliedPromoCodeJson>>(data, appliedPromoCodesListType)
            ?.map { this.toAppliedPromoCode(it) } ?: emptyList()
    }

    private fun toAppliedPromoCodeJson(appliedPromoCode: AppliedPromoCode): AppliedPromoCodeJson {
        return AppliedPromoCodeJson(
            code = appliedPromoCode.promoCode.code,
            discount = appliedPromoCode.promoCode.discount,
            expiresAt = appliedPromoCode.promoCode.expiresAt.formatDateTime(),
            duration = appliedPromoCode.promoCode.duration,
            appliedAt = appliedPromoCode.appliedAt.formatDateTime()
        )
    }

    private fun toAppliedPromoCode(json: AppliedPromoCodeJson): AppliedPromoCode {
        // Exactly 100 yields PremiumDiscount100, which has no discount argument. Any other value,
        // such as 30, yields Discount with promoCodeDiscount 30. A premium code written by mapBack
        // therefore reads back as PremiumDiscount100 only if its discount property is 100.
        val promoCode = if (json.discount == 100) {
            PromoCode.PremiumDiscount100(
                code = json.code,
                duration = json.duration,
                expiresAt = json.expiresAt.parseDateTime()
            )
        } else {
            PromoCode.Discount(
                code = json.code,
                duration = json.duration,
                expiresAt = json.expiresAt.parseDateTime(),
                promoCodeDiscount = json.discount
            )
        }

        return AppliedPromoCode(
            promoCode = promoCode,
            appliedAt = json.appliedAt.parseDateTime()
        )
    }

    private fun LocalDateTime.formatDateTime(): String {
        return util.DateTimeUtils.formatDateTime(this)
    }

    /**
     * Any parse failure gives the current time, so an unreadable applied_at or expires_at becomes
     * "now" and the rest of the list still loads.
     */
    private fun String.parseDateTime(): LocalDateTime {
        return try {
            util.DateTimeUtils.parseDateTime(this)
        } catch (e: Exception) {
            LocalDateTime.now()
        }
    }

    private class AppliedPromoCodeListType : TypeToken<List<AppliedPromoCodeJson>>() {}
}
