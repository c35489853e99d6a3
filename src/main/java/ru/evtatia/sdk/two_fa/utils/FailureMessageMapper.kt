/*
 * Turns a Failure into user-facing text from Strings, resolved through the activity's getString.
 * Network failures and the four confirm-attempt subtypes each get their own message. Any other
 * failure gets the default one. For an invalid code, the optional attempt count picks the wording.
 */
package ru.evtatia.sdk.two_fa.utils

import resources.Strings
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.exception.AttemptsExhaustedFailure
import ru.evtatia.sdk.two_fa.exception.CodeExpiredFailure
import ru.evtatia.sdk.two_fa.exception.ConfirmAttemptFailure
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.InvalidCodeFailure
import ru.evtatia.sdk.two_fa.exception.NoInternetFailure
import ru.evtatia.sdk.two_fa.exception.SessionExpiredFailure

internal class FailureMessageMapper(private val context: EntryPointActivity) {

    fun getFailureMessage(failure: Failure, attempt: Int?): String =
        when (failure) {
            is NoInternetFailure -> context.getString(Strings.noInternetFailure)
            is ConfirmAttemptFailure -> {
                // This inner when has no else branch, so it compiles only because these four cases
                // cover every subtype of ConfirmAttemptFailure.
                when (failure) {
                    is CodeExpiredFailure -> context.getString(
                        Strings.codeExpiredFailure
                    )

                    is SessionExpiredFailure -> context.getString(
                        Strings.sessionExpiredFailure
                    )

                    is AttemptsExhaustedFailure -> context.getString(
                        Strings.attemptsExhaustedFailure
                    )

                    is InvalidCodeFailure -> {
                        // A null or unexpected count, such as 3 or -1, falls through to the
                        // generic invalid-code text.
                        when (attempt) {
                            2 -> context.getString(
                                Strings.invalidCodeTwoAttemptsLeft
                            )

                            1 -> context.getString(
                                Strings.invalidCodeOneAttemptLeft
                            )

                            // Zero remaining attempts reuses the exhausted message, so it reads
                            // the same as AttemptsExhaustedFailure.
                            0 -> context.getString(
                                Strings.attemptsExhaustedFailure
                            )

                            else -> context.getString(
                                Strings.invalidCodeFailure
                            )
                        }
                    }
                }
            }

            else -> context.getString(Strings.defaultFailure)
        }
}
