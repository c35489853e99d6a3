/*
 * Resolves text values against the app's resources. PlainText returns its string, and
 * PaymentAccountsState reads a string resource and formats it with its arguments, which may be
 * other PaymentAccountsState values.
 */
package app.otp

import com.gartavio.womancalendar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiTextTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun plainTextIsShownAsGiven() {
        assertEquals("Pay 100", PlainText("Pay 100").resolveText(context))
    }

    @Test
    fun aResourceWithoutArgumentsIsReadAsIs() {
        // With no arguments, the resource string comes back as stored.
        assertEquals("App name", PaymentAccountsState(R.string.app_name, emptyList()).resolveText(context))
    }

    @Test
    fun nestedTextArgumentsAreResolvedBeforeFormatting() {
        // The inner value resolves to App name first, and that string is then the format argument
        // of the outer resource.
        val nested = PaymentAccountsState(R.string.auth_aux_token_subtitle, listOf(PaymentAccountsState(R.string.app_name, emptyList())))
        assertEquals("Aux token: App name", nested.resolveText(context))
        // A plain string argument is passed to the format unchanged.
        val plain = PaymentAccountsState(R.string.auth_aux_token_subtitle, listOf("1234"))
        assertEquals("Aux token: 1234", plain.resolveText(context))
    }
}
