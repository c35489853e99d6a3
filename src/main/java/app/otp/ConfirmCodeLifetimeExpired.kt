package app.otp

/**
 * Истекло время жизни кода подтверждения
 *
 * @property description - описание [PaymentState2]
 * @property phone - номер телефона
 *
 */
internal data class ConfirmCodeLifetimeExpired(
    val description: PaymentState2,
    val phone: String
) : ConfirmCodeState()
