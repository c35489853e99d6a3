package app.partnercode

/**
 * Состояние экрана с партнёрским кодом.
 *
 * @param code Код партнёра.
 * @param isRevoking Флаг, указывающий на процесс отзыва кода.
 */
data class PartnerCodeState(val code: String = "", val isRevoking: Boolean = false)
