/*
 * Decides whether a view holds sensitive input. A TextView counts if it is a password field, holds
 * a Luhn-valid card number, has a person-name, postal-address or phone input type, or is an email
 * field by type or by content. Any other kind of view is not sensitive. Each check returns false
 * at once when CrashGuard reports it shielded. Any throwable is passed to CrashGuard.guard and
 * turned into false. isSensitiveField is the only public entry point.
 */
package app.validation.input

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import crash.CrashGuard

object SensitiveInputDetector {

    private fun isCardNumber(view: TextView): Boolean {
        if (CrashGuard.isShielded(this)) return false
        return try {
            val input = ViewText.get(view).replace("\\s".toRegex(), "")
            val len = input.length
            // After whitespace is stripped, only 12 to 19 characters pass on to the digit checks.
            if (len !in 12..19) {
                return false
            }
            // Luhn checksum, walking the digits from the right
            var sum = 0
            var doubleDigit = false

            var i = len - 1
            while (i >= 0) {
                val c = input[i]
                // Any non-digit character, such as a dash, rejects the whole text.
                if (!Character.isDigit(c)) {
                    return false
                }
                var digit = c.digitToInt()
                if (doubleDigit) {
                    digit *= 2
                    if (digit > 9) {
                        // Adding 1 to digit % 10 sums the two digits of the doubled value, so 7
                        // doubled to 14 becomes 4 + 1 = 5.
                        digit = digit % 10 + 1
                    }
                }
                sum += digit
                doubleDigit = doubleDigit.not()
                i--
            }
            // The number is valid when the total is a multiple of 10. For example, in "18" the 8
            // is added as is and the 1 is doubled to 2, giving 10, which passes.
            sum % 10 == 0
        } catch (t: Throwable) {
            CrashGuard.guard(t, this)
            false
        }
    }

    // A text field of the given variation: the class and variation bits of its input type match,
    // whatever its flags.
    private fun hasTextVariation(view: TextView, variation: Int): Boolean =
        (view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) ==
            (InputType.TYPE_CLASS_TEXT or variation)

    private fun isEmailField(view: TextView): Boolean {
        if (CrashGuard.isShielded(this)) return false
        return try {
            // Compares the class and variation bits of the input type. Otherwise the text itself is
            // matched as an email address.
            if (hasTextVariation(view, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                true
            } else {
                val text = ViewText.get(view)
                // Null or empty text is never an email. Otherwise the whole text must match
                // Patterns.EMAIL_ADDRESS.
                text.isNullOrEmpty().not() && Patterns.EMAIL_ADDRESS.matcher(text)
                    .matches()
            }
        } catch (t: Throwable) {
            CrashGuard.guard(t, this)
            false
        }
    }

    private fun isPasswordField(view: TextView): Boolean {
        if (CrashGuard.isShielded(this)) return false
        return try {
            // A field counts as a password field if its input type declares a password text field,
            // or if its text is masked by a PasswordTransformationMethod or a subclass of it.
            hasTextVariation(view, InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    || view.transformationMethod is PasswordTransformationMethod
        } catch (t: Throwable) {
            CrashGuard.guard(t, this)
            false
        }
    }

    private fun hasPersonNameInputType(view: TextView) =
        !CrashGuard.isShielded(this) && try {
            hasTextVariation(view, InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        } catch (t: Throwable) {
            CrashGuard.guard(t, this)
            false
        }

    private fun hasPhoneInputType(view: TextView) =
        !CrashGuard.isShielded(this) && try {
            // This is exact equality, so a phone input type with any extra flag bits fails here.
            // hasTextVariation, by contrast, ignores flags.
            view.inputType == InputType.TYPE_CLASS_PHONE
        } catch (t: Throwable) {
            CrashGuard.guard(t, this)
            false
        }

    private fun hasPostalAddressInputType(view: TextView) =
        !CrashGuard.isShielded(this) && try {
            hasTextVariation(view, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
        } catch (t: Throwable) {
            CrashGuard.guard(t, this)
            false
        }

    @JvmStatic
    fun isSensitiveField(view: View): Boolean {
        if (CrashGuard.isShielded(SensitiveInputDetector::class.java)) return false
        return try {
            if (view is TextView) {
                // The || chain stops at the first true, so the email regex runs only when every
                // earlier check has failed.
                isPasswordField(view) ||
                        isCardNumber(view) ||
                        hasPersonNameInputType(view) ||
                        hasPostalAddressInputType(view) ||
                        hasPhoneInputType(view) ||
                        isEmailField(view)
            } else {
                false
            }
        } catch (t: Throwable) {
            CrashGuard.guard(t, SensitiveInputDetector::class.java)
            false
        }
    }
}
