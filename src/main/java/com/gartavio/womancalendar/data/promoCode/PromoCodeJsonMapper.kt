/*
 * Parses a JSON array of promo code entries into PromoCode values, choosing the subtype by
 * discount percent in the same way as AppliedPromoCodeJsonMapper. Only the reading direction
 * exists here.
 */
package com.gartavio.womancalendar.data.promoCode

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import mapping.JsonListParser
import org.threeten.bp.LocalDateTime
import promo4.PromoCode

class PromoCodeJsonMapper : JsonListParser<String, List<PromoCode>> {
    private val gson: Gson = GsonBuilder().create()

    override fun deserializePromoCodes(data: String): List<PromoCode> {
        val messageListType = PromoCodeListType().type
        return gson.fromJson<List<PromoCodeJson>>(data, messageListType)
            ?.map { this.toPromoCode(it) } ?: emptyList()
    }

    private fun toPromoCode(json: PromoCodeJson): PromoCode {
        // 100 gives PremiumDiscount100. Anything else, including the default 0, gives Discount
        // carrying that percent.
        return if (json.discount == 100) {
            PromoCode.PremiumDiscount100(
                code = json.code,
                duration = json.duration,
                expiresAt = parseDateTime(json.expiresAt)
            )
        } else {
            PromoCode.Discount(
                code = json.code,
                duration = json.duration,
                expiresAt = parseDateTime(json.expiresAt),
                promoCodeDiscount = json.discount
            )
        }
    }

    /**
     * Expiry goes through DateTimeUtils.parseDate. If that throws, the expiry becomes the current
     * time, which PromoCodeValidator then treats as already expired.
     */
    private fun parseDateTime(dateStr: String): LocalDateTime {
        return try {
            util.DateTimeUtils.parseDate(dateStr)
        } catch (e: Exception) {
            LocalDateTime.now()
        }
    }

    private class PromoCodeListType : TypeToken<List<PromoCodeJson>>()
}
