package e00

import android.util.Patterns

/**
 * Checks of the contact details typed on the registration step. Null or blank text is never valid.
 */
object Validators {

    fun isEmail(value: String?): Boolean =
        !value.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(value).matches()

    fun isPhone(value: String?): Boolean =
        !value.isNullOrBlank() && Patterns.PHONE.matcher(value).matches()
}
