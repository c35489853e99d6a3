package com.gartavio.womancalendar.data.promoCode

/**
 * Stored form of an applied promo code, with both dates kept as formatted strings.
 */
data class AppliedPromoCodeJson(
    @tf.c_2("code")
    @tf.a_2 val code: String,

    @tf.c_2("discount_percent")
    @tf.a_2 val discount: Int,

    @tf.c_2("expires_at")
    @tf.a_2 val expiresAt: String,

    @tf.c_2("trial_duration")
    @tf.a_2 val duration: Int,

    @tf.c_2("applied_at")
    @tf.a_2 val appliedAt: String
)
