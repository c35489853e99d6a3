package ru.evtatia.sdk.auth.utils

import java.security.SecureRandom

/**
 * The character sets a generated password is made of; each gives that many characters of its set,
 * drawn from [random].
 */
object PasswordCharsets {

    val random = SecureRandom()

    val lowercase: (Int) -> String = charset("abcdefghijklmnopqrstuvwxyz")
    val uppercase: (Int) -> String = charset("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
    val digits: (Int) -> String = charset("0123456789")
    val symbols: (Int) -> String = charset("!@#$%^&*()-_=+")

    private fun charset(chars: String): (Int) -> String = { count ->
        String(CharArray(count) { chars[random.nextInt(chars.length)] })
    }
}
