package ru.evtatia.sdk.auth.api.model

/**
 * An error the sign-in server reports for a process.
 */
interface ProcessError

/** Errors of a registration process. */
sealed interface RegistrationProcessError : ProcessError {

    /** The process has expired and has to be started again. */
    object ProcessExpired : RegistrationProcessError
}

/** No account was found for the entered data. */
object ErrorAccountNotFound : ProcessError

/** The password is wrong; [attemptsLeft] tries remain. */
class ErrorInvalidPassword(val attemptsLeft: Int) : ProcessError

/** The password or the account is wrong; [attemptsLeft] tries remain. */
class ErrorInvalidPasswordOrAccount(val attemptsLeft: Int) : ProcessError

/** The new password does not meet the requirements described by [title]. */
class ErrorPasswordRequirementsViolated(val title: String) : ProcessError

/** The user has to contact technical support. */
object ErrorContactTechnicalSupport : ProcessError

/** The failure a request ends with when the server answers this error. */
fun ProcessError.toFailure(): Failure = FeatureFailure(this)
