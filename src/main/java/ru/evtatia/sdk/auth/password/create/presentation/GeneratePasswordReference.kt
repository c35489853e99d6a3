/*
 * Generates an eight-character random password as a no-argument callback. It draws counts per
 * character class, joins characters from each charset, shuffles them with the same random source,
 * then fills both password fields, reveals them and reports the password.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.utils.PasswordCharsets
import ru.evtatia.sdk.auth.utils.RandomUtils

class GeneratePasswordReference(
    private val onPasswordGenerated: (String) -> Unit,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val confirmPasswordVisible: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        val random = PasswordCharsets.random
        val lowercase = RandomUtils.randomInt(random, 1, 6)
        val uppercase = RandomUtils.randomInt(random, 1, 7 - lowercase)
        // The value named digits is what remains after letters, and is split below between the
        // digits and symbols charsets. For example, lowercase 3 and uppercase 2 give 3 here; with
        // symbols 1, the digits charset gets 1 and the symbols charset gets 2, so the counts
        // always sum to 8.
        val digits = 8 - lowercase - uppercase
        val symbols = RandomUtils.randomInt(random, 1, digits)
        val newPassword = (PasswordCharsets.lowercase.invoke(lowercase) +
                PasswordCharsets.uppercase.invoke(uppercase) +
                PasswordCharsets.digits.invoke(symbols) +
                PasswordCharsets.symbols.invoke(digits - symbols))
            .toList()
            .shuffled(random)
            .joinToString(separator = "")
        // Both fields get the same value, so the confirmation matches at once.
        password.value = newPassword
        confirmPassword.value = newPassword
        passwordVisible.value = true
        confirmPasswordVisible.value = true
        onPasswordGenerated.invoke(newPassword)
    }
}
