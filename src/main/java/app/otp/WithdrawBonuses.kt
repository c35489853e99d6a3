/*
 * Bonus withdrawal settings, on by default with no amount set.
 */
package app.otp

internal data class WithdrawBonuses(val isOn: Boolean = true, val amount: Int? = null)
