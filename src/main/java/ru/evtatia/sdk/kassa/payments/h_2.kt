package ru.evtatia.sdk.kassa.payments

/**
 * View ids of the bank-app pay screens, under the names their code uses.
 */
internal object h_2 {

    @JvmField
    val n1 = R.id.spay_create_otp_image

    @JvmField
    val o1 = R.id.spay_create_otp_title

    @JvmField
    val p1 = R.id.spay_create_otp_subtitle

    @JvmField
    val q1 = R.id.spay_create_otp_buttons

    @JvmField
    val r1 = R.id.spay_create_otp_secondary

    @JvmField
    val s1 = R.id.spay_create_otp_primary
}
