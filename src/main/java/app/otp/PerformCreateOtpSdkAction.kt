/*
 * Screen action carrying an effect callback; toString prints the lambda's own string form.
 */
package app.otp

data class PerformCreateOtpSdkAction(val effect: () -> Unit) : ScreenAction() {
    override fun toString(): String = "PerformCreateOtpSdkAction(effect=$effect)"
}
