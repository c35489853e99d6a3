package ru.evtatia.sdk.kassa.payments

/**
 * Layouts of the bank-app pay screens, under the names their code uses.
 */
internal object i_2 {

    @JvmField
    val D = R.layout.spay_fragment_create_otp

    @JvmField
    val l = R.layout.spay_fragment_container
}
