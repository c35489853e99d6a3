/*
 * Gson shape of one promo code entry. Every field has a default, so keys missing from the JSON
 * leave the code and expiry empty and the numbers at zero.
 */
package com.gartavio.womancalendar.data.promoCode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCodeJson (
    @SerializedName("code")
    @Expose var code: String = "",

    @SerializedName("discount_percent")
    @Expose var discount: Int = 0,

    @SerializedName("expires_at")
    @Expose var expiresAt: String = "",

    @SerializedName("trial_duration")
    @Expose var duration: Int = 0
)
