/*
 * Gson shape of one stored applied promo code. The code, expiry and application time are kept as
 * text, and the discount percent and trial duration as integers. AppliedPromoCodeJsonMapper
 * converts it to and from AppliedPromoCode.
 */
package com.gartavio.womancalendar.data.promoCode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppliedPromoCodeJson(
    @SerializedName("code")
    @Expose val code: String,

    @SerializedName("discount_percent")
    @Expose val discount: Int,

    @SerializedName("expires_at")
    @Expose val expiresAt: String,

    @SerializedName("trial_duration")
    @Expose val duration: Int,

    @SerializedName("applied_at")
    @Expose val appliedAt: String
)
