/*
 * Wraps a dialog as a no-argument function that dismisses it when invoked.
 */
package app.otp

internal class DismissAction(private val dialog: PaymentDialogFragment) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
