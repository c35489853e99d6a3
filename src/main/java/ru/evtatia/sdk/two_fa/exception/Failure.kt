package ru.evtatia.sdk.two_fa.exception

/**
 * Why a confirmation request failed.
 */
abstract class Failure : Exception()

/** The request could not reach the server. */
class NoInternetFailure : Failure()

/** There was no connection when the session was started. */
class NoConnectionException : Failure()

/** The server refused the entered code. */
sealed class ConfirmAttemptFailure : Failure()

class InvalidCodeFailure : ConfirmAttemptFailure()

class CodeExpiredFailure : ConfirmAttemptFailure()

class SessionExpiredFailure : ConfirmAttemptFailure()

class AttemptsExhaustedFailure : ConfirmAttemptFailure()
