package com.gartavio.womancalendar.data.promoCode

/**
 * Every field has a default, so the class has a no-argument constructor and absent fields keep
 * these values.
 */
data class PromoCodeJson (
    @tf.c_2("code")
    @tf.a_2 var code: String = "",

    @tf.c_2("discount_percent")
    @tf.a_2 var discount: Int = 0,

    @tf.c_2("expires_at")
    @tf.a_2 var expiresAt: String = "",

    @tf.c_2("trial_duration")
    @tf.a_2 var duration: Int = 0
)
