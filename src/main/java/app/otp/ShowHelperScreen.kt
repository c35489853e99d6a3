/*
 * Payment action that asks for a helper screen in the given mode.
 */
package app.otp

internal data class ShowHelperScreen(
    val helperScreenMode: ItemsHolder,
) : PaymentAction()
