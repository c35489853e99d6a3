/*
 * One-shot effects the promo code view model emits: a not-applied notice, a launch with paywall
 * type and code, or a close.
 */
package settings.promocode

sealed interface PromoCodeIntent {
    data object ShowCodeNotApplied : PromoCodeIntent
    data class LaunchCaldaLin(val payWallType: String, val promoCode: String) : PromoCodeIntent
    data class Close(val isSuccessfully: Boolean) : PromoCodeIntent
}
